/*
 * Finds the back image, the rounded text view, the ViewPager2, the edit text and the DslTabLayout
 * of a search screen under a ConstraintLayout root, and holds them as fields. inflate creates the
 * view tree without attaching it, adds it to the parent when asked, and hands the tree to bind.
 * bind looks up the five ids in a fixed order and stops at the first one that is missing. Callers
 * reach the views through the public fields and the whole tree through getRoot.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class DjhFusionSearchMainLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView more;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final DslTabLayout tablayout;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private DjhFusionSearchMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView more, @NonNull ViewPager2 pager,
      @NonNull AppCompatEditText search, @NonNull DslTabLayout tablayout) {
    this.rootView = rootView;
    this.back = back;
    this.more = more;
    this.pager = pager;
    this.search = search;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjhFusionSearchMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhFusionSearchMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own root. Attaching here would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.djh_fusion_search_main_layout, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjhFusionSearchMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding that view's id. For
    // example, if pager is absent, search and tablayout are never looked up and the message names
    // the pager id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.more;
      RoundTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. Another root type throws
      // ClassCastException.
      return new DjhFusionSearchMainLayoutBinding((ConstraintLayout) rootView, back, more, pager,
          search, tablayout);
    }
    // Reached only after a break. It throws instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
