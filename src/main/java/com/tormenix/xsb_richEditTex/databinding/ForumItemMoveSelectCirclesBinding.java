/*
 * Gives typed access to forum_item_move_select_circles: a LinearLayout root holding a name
 * RoundTextView and a RecyclerView list. Both inflate overloads route through bind, which finds
 * rtvName and then rvList by id. bind returns a binding only if both are present, and otherwise
 * throws, naming the id that was missing first.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumItemMoveSelectCirclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RecyclerView rvList;

  private ForumItemMoveSelectCirclesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvName, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rtvName = rtvName;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemMoveSelectCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemMoveSelectCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent affects only the root's layout
    // parameters. Attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.forum_item_move_select_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemMoveSelectCirclesBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor and lands on the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.rtvName;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ForumItemMoveSelectCirclesBinding((LinearLayout) rootView, rtvName, rvList);
    }
    // The resource name gives the full package:id/name form. For example, a missing list reads
    // com.tormenix.xsb_richEditTex:id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
