/*
 * Binds the loading dialog layout, whose root is a RatioLayout that also serves as the dialog's
 * background view. bind takes the root directly for that field and looks up only the message
 * TextView and the ProgressBar. As a result, getRoot and progressDialogBackgroundView return the
 * same object. As in the other bindings, the first missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.ralmeria.chat_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmeria.chat_layout.R;
import com.ralmeria.chat_layout.widget.RatioLayout;

public final class LayoutForLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RatioLayout rootView;

  /**
   * Same reference as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final RatioLayout progressDialogBackgroundView;

  @NonNull
  public final TextView progressDialogMessage;

  @NonNull
  public final ProgressBar progressDialogProgress;

  private LayoutForLoadingDialogBinding(@NonNull RatioLayout rootView,
      @NonNull RatioLayout progressDialogBackgroundView, @NonNull TextView progressDialogMessage,
      @NonNull ProgressBar progressDialogProgress) {
    this.rootView = rootView;
    this.progressDialogBackgroundView = progressDialogBackgroundView;
    this.progressDialogMessage = progressDialogMessage;
    this.progressDialogProgress = progressDialogProgress;
  }

  @Override
  @NonNull
  public RatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the addView below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_for_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForLoadingDialogBinding bind(@NonNull View rootView) {
    // The root itself cannot be found by findChildViewById, which searches only descendants, so it
    // is cast directly; this throws ClassCastException if the root is not a RatioLayout.
    RatioLayout progressDialogBackgroundView = (RatioLayout) rootView;

    int id;
    // Only two ids are checked, message first, so if both are absent the exception names
    // progress_dialog_message.
    missingId: {
      id = R.id.progress_dialog_message;
      TextView progressDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogMessage == null) {
        break missingId;
      }

      id = R.id.progress_dialog_progress;
      ProgressBar progressDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogProgress == null) {
        break missingId;
      }

      return new LayoutForLoadingDialogBinding((RatioLayout) rootView,
          progressDialogBackgroundView, progressDialogMessage, progressDialogProgress);
    }
    // The resource name is resolved only after a failed lookup, so successful binds never touch
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
