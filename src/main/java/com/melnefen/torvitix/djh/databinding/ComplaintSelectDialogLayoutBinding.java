/*
 * Wraps the complaint-select dialog layout, exposing its FrameLayout root and the
 * SuperRecyclerView found under complaint_select_recycler_id. The inflate overloads inflate the
 * layout and hand it to bind, which is also the entry point for a view inflated elsewhere. A root
 * that lacks that child makes bind throw NullPointerException with the child's resource name.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.SuperRecyclerView;

public final class ComplaintSelectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperRecyclerView complaintSelectRecyclerId;

  private ComplaintSelectDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SuperRecyclerView complaintSelectRecyclerId) {
    this.rootView = rootView;
    this.complaintSelectRecyclerId = complaintSelectRecyclerId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.complaint_select_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintSelectDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure always reports complaint_select_recycler_id.
    missingId: {
      id = R.id.complaint_select_recycler_id;
      // findChildViewById's result is cast to SuperRecyclerView when it is assigned, so a view of
      // another type under this id fails here with ClassCastException.
      SuperRecyclerView complaintSelectRecyclerId = ViewBindings.findChildViewById(rootView, id);
      if (complaintSelectRecyclerId == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ComplaintSelectDialogLayoutBinding((FrameLayout) rootView,
          complaintSelectRecyclerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
