/*
 * Wraps the torvitix_main_leader_shiptopic_group_layout tree in a binding. inflate builds the
 * tree, and bind checks for its child and casts the root to ConstraintLayout, or else throws a
 * NullPointerException naming the absent id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.SuperRecyclerView;

/**
 * Binding for torvitix_main_leader_shiptopic_group_layout, holding a single required view,
 * recycle_id.
 */
public final class TorvitixMainLeaderShiptopicGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperRecyclerView recycleId;

  private TorvitixMainLeaderShiptopicGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperRecyclerView recycleId) {
    this.rootView = rootView;
    this.recycleId = recycleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvitixMainLeaderShiptopicGroupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvitixMainLeaderShiptopicGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root, not parent. The addView below attaches
    // it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.torvitix_main_leader_shiptopic_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvitixMainLeaderShiptopicGroupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycle_id;
      // findChildViewById looks only below rootView, so an id set on the root itself would not
      // satisfy this lookup.
      SuperRecyclerView recycleId = ViewBindings.findChildViewById(rootView, id);
      if (recycleId == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new TorvitixMainLeaderShiptopicGroupLayoutBinding((ConstraintLayout) rootView, recycleId);
    }
    // With only one lookup, id here is always recycle_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
