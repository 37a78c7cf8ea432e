/*
 * Gives typed access to forum_item_move_select_circles_item: a ConstraintLayout root holding a
 * check ImageView and a name RoundTextView. inflate creates the tree and calls bind, which looks
 * up ivChecked before rtvName. bind builds the binding only when both are found, and otherwise
 * throws, naming the first absent id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumItemMoveSelectCirclesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RoundTextView rtvName;

  private ForumItemMoveSelectCirclesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull RoundTextView rtvName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.rtvName = rtvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemMoveSelectCirclesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemMoveSelectCirclesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only lends layout
    // parameters. The addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.forum_item_move_select_circles_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemMoveSelectCirclesItemBinding bind(@NonNull View rootView) {
    int id;
    // If ivChecked is absent, the block exits before rtvName is searched, so the message always
    // points at the earliest missing view.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.rtvName;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ForumItemMoveSelectCirclesItemBinding((ConstraintLayout) rootView, ivChecked,
          rtvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
