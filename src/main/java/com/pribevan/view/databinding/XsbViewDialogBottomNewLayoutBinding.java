/*
 * Binds the xsb_view_dialog_bottom_new_layout layout, which has the same shape as the bottom
 * layout binding: a LinearLayout root holding a RecyclerView and a RoundTextView. inflate creates
 * the tree without attaching, optionally adds it to parent, and passes the root to bind. bind
 * finds rlv_content and then tv_cancel. If either lookup fails it throws with that id's resource
 * name; otherwise it wraps the three views.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewDialogBottomNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final RoundTextView tvCancel;

  private XsbViewDialogBottomNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvContent, @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.rlvContent = rlvContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewDialogBottomNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogBottomNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new root itself; addView on parent
    // follows only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.xsb_view_dialog_bottom_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogBottomNewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in source order, so if both views are absent the message names rlv_content, the
    // first one tried.
    missingId: {
      id = R.id.rlv_content;
      RecyclerView rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new XsbViewDialogBottomNewLayoutBinding((LinearLayout) rootView, rlvContent, tvCancel);
    }
    // The error is a NullPointerException carrying the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
