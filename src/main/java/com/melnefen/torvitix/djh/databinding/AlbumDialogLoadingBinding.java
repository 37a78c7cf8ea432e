/*
 * Binds the album_dialog_loading layout, a LinearLayout root holding a ColorProgressBar and a
 * RoundTextView, to a typed holder. Both inflate overloads lead into bind, which looks the two
 * children up by id and builds the holder only when both are found.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.ColorProgressBar;
import com.pribevan.view.RoundTextView;

public final class AlbumDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final RoundTextView tvMessage;

  private AlbumDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ColorProgressBar progressBar, @NonNull RoundTextView tvMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it while attaching stays false; the
    // view is attached afterwards only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.album_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, so a layout lacking both views
    // reports progress_bar, and tv_message is never searched.
    missingId: {
      id = R.id.progress_bar;
      ColorProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      RoundTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new AlbumDialogLoadingBinding((LinearLayout) rootView, progressBar, tvMessage);
    }
    // Reached only through a break, when id holds the missing view's id; getResourceName turns it
    // into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
