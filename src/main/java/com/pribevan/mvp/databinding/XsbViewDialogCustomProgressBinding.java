/*
 * Binds the progress-dialog layout, a LinearLayout root holding a DialogLoadingView and a
 * RoundTextView, to typed fields. Both inflate methods end in bind, and bind builds the immutable
 * holder only after both children are found by id.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.mvp.widget.DialogLoadingView;
import com.pribevan.view.RoundTextView;

public final class XsbViewDialogCustomProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogLoadingView imgLoading;

  @NonNull
  public final RoundTextView tvMessage;

  /**
   * Private, so instances come only from bind, which has already checked that both children exist.
   */
  private XsbViewDialogCustomProgressBinding(@NonNull LinearLayout rootView,
      @NonNull DialogLoadingView imgLoading, @NonNull RoundTextView tvMessage) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewDialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, because attaching during inflation would return the parent, not the
    // layout root that bind needs. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.xsb_view_dialog_custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogCustomProgressBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // The lookups run in order, img_loading then tv_message, and the first null breaks out with id
    // still naming it. A layout missing both views therefore reports only img_loading.
    missingId: {
      id = R.id.img_loading;
      DialogLoadingView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      RoundTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new XsbViewDialogCustomProgressBinding((LinearLayout) rootView, imgLoading, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
