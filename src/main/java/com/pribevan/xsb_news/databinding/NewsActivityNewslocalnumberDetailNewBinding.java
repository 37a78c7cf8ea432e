/*
 * Wraps the inflated news_activity_newslocalnumber_detail_new layout and holds typed references to
 * seven of its views: an AppBarLayout with a CollapsingToolbarLayout and Toolbar, a LoadingView, a
 * TitleView, and a ViewPager paired with a ViewPagerTabLayout. Both inflate overloads end in bind,
 * which looks each view up by id and constructs the binding only when all seven are found. Fields
 * are final and set once in the private constructor, so an instance never changes which views it
 * points to.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewslocalnumberDetailNewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the view it receives to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager vpTab;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  @NonNull
  public final TitleView xsbViewTitle;

  private NewsActivityNewslocalnumberDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LoadingView lvLoading, @NonNull Toolbar toolBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager vpTab,
      @NonNull ViewPagerTabLayout vtlVTab, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lvLoading = lvLoading;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.vpTab = vpTab;
    this.vtlVTab = vtlVTab;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewslocalnumberDetailNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewslocalnumberDetailNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root instead of the
    // parent, while a given parent still supplies layout params; attaching happens separately
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_activity_newslocalnumber_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewslocalnumberDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first view not found;
    // lookups run in field order, so if appBar and toolBar were both absent only appBar would be
    // named.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vp_tab;
      ViewPager vpTab = ViewBindings.findChildViewById(rootView, id);
      if (vpTab == null) {
        break missingId;
      }

      id = R.id.vtl_vTab;
      ViewPagerTabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new NewsActivityNewslocalnumberDetailNewBinding((FrameLayout) rootView, appBar,
          lvLoading, toolBar, toolbarLayout, vpTab, vtlVTab, xsbViewTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
