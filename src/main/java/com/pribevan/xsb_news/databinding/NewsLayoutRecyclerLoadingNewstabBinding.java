/*
 * Wraps the inflated news_layout_recycler_loading_newstab layout in an object with typed
 * references to its app bar, frame layouts, loading view, pager, background image, placeholder
 * view, three view stubs and recycler view. bind looks up each child id in order and throws on the
 * first that is absent; a field named rootView is also the root itself. The two inflate methods
 * inflate the layout and pass its root to bind. Because the stubs are bound as ViewStub objects,
 * code that inflates them must take the inflated views from the stubs, not from these fields.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.widget.NoScrollViewPager;
import com.pribevan.xsb_news.R;

public final class NewsLayoutRecyclerLoadingNewstabBinding implements ViewBinding {
  /**
   * The private root returned by getRoot; the public rootView field below holds the same object,
   * since bind fills both from one cast of the bound view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flRecylerView;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final NoScrollViewPager mvpNews;

  @NonNull
  public final ImageView newsbg;

  @NonNull
  public final NewsListPlaceholderView npvPlaceHolder;

  /**
   * Same object as rootView_ and getRoot, exposed as a public field under this name.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * These three fields are the stub objects found at bind time; after a stub is inflated it is
   * removed from the hierarchy, and since the fields are final they keep pointing at the stub.
   */
  @NonNull
  public final ViewStub vsHomeTabFragment;

  @NonNull
  public final ViewStub vsSecondTabFragment;

  @NonNull
  public final ViewStub vsWeb;

  @NonNull
  public final XRecyclerView xrvData;

  private NewsLayoutRecyclerLoadingNewstabBinding(@NonNull FrameLayout rootView_,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout flRecylerView, @NonNull FrameLayout flTab,
      @NonNull LoadingView lvLoading, @NonNull NoScrollViewPager mvpNews,
      @NonNull ImageView newsbg, @NonNull NewsListPlaceholderView npvPlaceHolder,
      @NonNull FrameLayout rootView, @NonNull ViewStub vsHomeTabFragment,
      @NonNull ViewStub vsSecondTabFragment, @NonNull ViewStub vsWeb,
      @NonNull XRecyclerView xrvData) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.flRecylerView = flRecylerView;
    this.flTab = flTab;
    this.lvLoading = lvLoading;
    this.mvpNews = mvpNews;
    this.newsbg = newsbg;
    this.npvPlaceHolder = npvPlaceHolder;
    this.rootView = rootView;
    this.vsHomeTabFragment = vsHomeTabFragment;
    this.vsSecondTabFragment = vsSecondTabFragment;
    this.vsWeb = vsWeb;
    this.xrvData = xrvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NewsLayoutRecyclerLoadingNewstabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutRecyclerLoadingNewstabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachToRoot stays false; the root is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_recycler_loading_newstab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutRecyclerLoadingNewstabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null the block is left with
      // id naming the absent view.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_recylerView;
      FrameLayout flRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (flRecylerView == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.mvp_news;
      NoScrollViewPager mvpNews = ViewBindings.findChildViewById(rootView, id);
      if (mvpNews == null) {
        break missingId;
      }

      id = R.id.newsbg;
      ImageView newsbg = ViewBindings.findChildViewById(rootView, id);
      if (newsbg == null) {
        break missingId;
      }

      id = R.id.npv_placeHolder;
      NewsListPlaceholderView npvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (npvPlaceHolder == null) {
        break missingId;
      }

      // The view carrying the rootView id is the root itself, so it is cast, not searched for; a
      // root that is not a FrameLayout throws a ClassCastException here before the stub lookups
      // run.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.vs_homeTabFragment;
      ViewStub vsHomeTabFragment = ViewBindings.findChildViewById(rootView, id);
      if (vsHomeTabFragment == null) {
        break missingId;
      }

      id = R.id.vs_secondTabFragment;
      ViewStub vsSecondTabFragment = ViewBindings.findChildViewById(rootView, id);
      if (vsSecondTabFragment == null) {
        break missingId;
      }

      id = R.id.vs_web;
      ViewStub vsWeb = ViewBindings.findChildViewById(rootView, id);
      if (vsWeb == null) {
        break missingId;
      }

      id = R.id.xrv_data;
      XRecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      // The bound view is passed both as the private root and as the public rootView field; all
      // eleven child lookups have succeeded by this point.
      return new NewsLayoutRecyclerLoadingNewstabBinding((FrameLayout) rootView, appBar,
          flRecylerView, flTab, lvLoading, mvpNews, newsbg, npvPlaceHolder, rootView_,
          vsHomeTabFragment, vsSecondTabFragment, vsWeb, xrvData);
    }
    // Reached only by a break; the id from the failed lookup is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
