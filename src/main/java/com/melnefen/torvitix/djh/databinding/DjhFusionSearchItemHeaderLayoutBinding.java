/*
 * Finds the image, the rounded text view and the ByRecyclerView of a header layout under a
 * LinearLayout root and keeps them as fields. inflate always inflates unattached, adds the root to
 * the parent itself when asked, and then calls bind. bind looks each id up in turn and either
 * returns a binding holding all three views or throws.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class DjhFusionSearchItemHeaderLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fgId;

  @NonNull
  public final RoundTextView moreclick;

  @NonNull
  public final ByRecyclerView rv;

  /**
   * Private, so bind is the only path that builds an instance, and only after every view was
   * found.
   */
  private DjhFusionSearchItemHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fgId, @NonNull RoundTextView moreclick, @NonNull ByRecyclerView rv) {
    this.rootView = rootView;
    this.fgId = fgId;
    this.moreclick = moreclick;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjhFusionSearchItemHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhFusionSearchItemHeaderLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand, so bind gets the inflated root and not the parent,
    // which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.djh_fusion_search_item_header_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjhFusionSearchItemHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves the id of the first
    // missing view for the error message.
    missingId: {
      id = R.id.fg_id;
      ImageView fgId = ViewBindings.findChildViewById(rootView, id);
      if (fgId == null) {
        break missingId;
      }

      id = R.id.moreclick;
      RoundTextView moreclick = ViewBindings.findChildViewById(rootView, id);
      if (moreclick == null) {
        break missingId;
      }

      id = R.id.rv;
      ByRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout. Any other type throws ClassCastException.
      return new DjhFusionSearchItemHeaderLayoutBinding((LinearLayout) rootView, fgId, moreclick,
          rv);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
