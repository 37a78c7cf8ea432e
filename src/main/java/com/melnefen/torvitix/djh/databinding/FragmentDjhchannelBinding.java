/*
 * Binds the fragment_djhchannel layout under a ConstraintLayout root and holds six required
 * children found by id: an ImageView, a plain View, a RoundTextView, a StatusBarView, a
 * DslTabLayout and a ViewPager. inflate parses the layout and defers to bind. bind checks each id
 * in turn and throws a NullPointerException naming the first absent one, so a returned binding
 * never holds a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.melnefen.torvitix.attendance.view.StatusBarView;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class FragmentDjhchannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView djhsearch;

  /**
   * Declared as a plain View, so any view type carrying the id fg satisfies bind. Callers needing
   * a specific subclass must cast it themselves.
   */
  @NonNull
  public final View fg;

  @NonNull
  public final RoundTextView publisherClickId;

  @NonNull
  public final StatusBarView statubar;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final ViewPager tabviewpager;

  private FragmentDjhchannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView djhsearch, @NonNull View fg, @NonNull RoundTextView publisherClickId,
      @NonNull StatusBarView statubar, @NonNull DslTabLayout tablayout,
      @NonNull ViewPager tabviewpager) {
    this.rootView = rootView;
    this.djhsearch = djhsearch;
    this.fg = fg;
    this.publisherClickId = publisherClickId;
    this.statubar = statubar;
    this.tablayout = tablayout;
    this.tabviewpager = tabviewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjhchannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against one and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjhchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the new root rather than parent. When
    // attachToParent is true, the addView below does the attaching, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_djhchannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjhchannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the missing view.
    // For example, a layout lacking tablayout passes djhsearch through statubar, breaks at
    // tablayout and never checks tabviewpager.
    missingId: {
      id = R.id.djhsearch;
      ImageView djhsearch = ViewBindings.findChildViewById(rootView, id);
      if (djhsearch == null) {
        break missingId;
      }

      id = R.id.fg;
      View fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.publisher_click_id;
      RoundTextView publisherClickId = ViewBindings.findChildViewById(rootView, id);
      if (publisherClickId == null) {
        break missingId;
      }

      id = R.id.statubar;
      StatusBarView statubar = ViewBindings.findChildViewById(rootView, id);
      if (statubar == null) {
        break missingId;
      }

      id = R.id.tablayout;
      DslTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tabviewpager;
      ViewPager tabviewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabviewpager == null) {
        break missingId;
      }

      // Casting rootView here means a root of any type but ConstraintLayout throws
      // ClassCastException, though only after all six children were found.
      return new FragmentDjhchannelBinding((ConstraintLayout) rootView, djhsearch, fg,
          publisherClickId, statubar, tablayout, tabviewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
