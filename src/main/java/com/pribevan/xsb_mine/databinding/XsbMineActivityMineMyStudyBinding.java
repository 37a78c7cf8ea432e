/*
 * Wraps the view tree of the xsb_mine_activity_mine_my_study layout and keeps typed references to
 * its subscribe-settings button, tab layout and view pager. Either inflate overload creates the
 * tree and passes it to bind, which finds each required child by ID and throws if one is absent.
 * bind can also be called on a tree that already exists. Once built, the fields never change, so
 * callers read them instead of repeating findViewById.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMineMyStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnSubscribeSettings;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private XsbMineActivityMineMyStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnSubscribeSettings, @NonNull ConstraintLayout root,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSubscribeSettings = btnSubscribeSettings;
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMineMyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMineMyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.xsb_mine_activity_mine_my_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMineMyStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_subscribe_settings;
      // Each step sets id before its lookup, so when a break leaves the block, id still holds the
      // ID of the view that was not found.
      RoundTextView btnSubscribeSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeSettings == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new XsbMineActivityMineMyStudyBinding((ConstraintLayout) rootView, btnSubscribeSettings,
          root, tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
