/*
 * Wraps the views of the headline_subscribe_add_main_layout resource in typed final fields so
 * callers need not look them up by id. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or hand an already inflated root straight to bind. bind
 * looks up eight child views in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.attendance.view.StatusBarView;
import com.melnefen.torvitix.djh.R;

public final class HeadlineSubscribeAddMainLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fg;

  @NonNull
  public final ViewPager2 pageId;

  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final ImageView search;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final ConstraintLayout tool;

  private HeadlineSubscribeAddMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView fg, @NonNull ViewPager2 pageId,
      @NonNull StatusBarView sbv, @NonNull ImageView search, @NonNull StateView stateview,
      @NonNull DslTabLayout tab, @NonNull ConstraintLayout tool) {
    this.rootView = rootView;
    this.back = back;
    this.fg = fg;
    this.pageId = pageId;
    this.sbv = sbv;
    this.search = search;
    this.stateview = stateview;
    this.tab = tab;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineSubscribeAddMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineSubscribeAddMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params can be built; attaching is left to the
    // addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.headline_subscribe_add_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineSubscribeAddMainLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, so when
    // both fg and tab are absent the error names fg, the first in lookup order.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fg;
      ImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.page_id;
      ViewPager2 pageId = ViewBindings.findChildViewById(rootView, id);
      if (pageId == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tool;
      ConstraintLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      return new HeadlineSubscribeAddMainLayoutBinding((ConstraintLayout) rootView, back, fg,
          pageId, sbv, search, stateview, tab, tool);
    }
    // Reached only on a failed lookup; the id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
