/*
 * Holds typed references to the views of the news_activity_news_detail_topic_new_more layout,
 * whose root is a LinearLayout. A caller gets an instance from inflate, which builds the layout
 * and hands the root to bind, or by calling bind on a root that was inflated elsewhere. bind
 * resolves all thirteen required child ids under the root in a fixed order and builds the holder
 * only once every one is found. The first id that is absent stops it with a NullPointerException
 * that names that id. After construction the holder does not change: each view is a final public
 * field, and the root is reached through getRoot.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailTopicNewMoreBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView civBack;

  @NonNull
  public final ImageView civFigureImg;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CircleImageView imgCollection;

  @NonNull
  public final CircleImageView imgShare;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ViewPager mvpNews;

  @NonNull
  public final RoundTextView rtvTopicSummary;

  @NonNull
  public final RoundTextView rtvTopicTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  /**
   * Private, so the only path to an instance is through bind, which has already checked that none
   * of these views is null.
   */
  private NewsActivityNewsDetailTopicNewMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircleImageView civBack,
      @NonNull ImageView civFigureImg, @NonNull FrameLayout flContent,
      @NonNull CircleImageView imgCollection, @NonNull CircleImageView imgShare,
      @NonNull LoadingView lvLoading, @NonNull ViewPager mvpNews,
      @NonNull RoundTextView rtvTopicSummary, @NonNull RoundTextView rtvTopicTitle,
      @NonNull Toolbar toolBar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ViewPagerTabLayout vtlVTab) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.civBack = civBack;
    this.civFigureImg = civFigureImg;
    this.flContent = flContent;
    this.imgCollection = imgCollection;
    this.imgShare = imgShare;
    this.lvLoading = lvLoading;
    this.mvpNews = mvpNews;
    this.rtvTopicSummary = rtvTopicSummary;
    this.rtvTopicTitle = rtvTopicTitle;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.vtlVTab = vtlVTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * container until the caller places it somewhere.
   */
  @NonNull
  public static NewsActivityNewsDetailTopicNewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailTopicNewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent's type, while attachment is left to the explicit addView below. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_news_detail_topic_new_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id beneath rootView in the order below and stops at the first one that is
   * not found. For example, if both civ_back and toolBar were absent, the lookup fails at civ_back
   * and the exception names only that id, because toolBar is never reached.
   */
  @NonNull
  public static NewsActivityNewsDetailTopicNewMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labeled block: every break skips the return and falls through to the exception code, so
    // reaching the constructor call means every lookup succeeded.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.civ_back;
      CircleImageView civBack = ViewBindings.findChildViewById(rootView, id);
      if (civBack == null) {
        break missingId;
      }

      id = R.id.civ_figureImg;
      ImageView civFigureImg = ViewBindings.findChildViewById(rootView, id);
      if (civFigureImg == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_collection;
      CircleImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_share;
      CircleImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.mvp_news;
      ViewPager mvpNews = ViewBindings.findChildViewById(rootView, id);
      if (mvpNews == null) {
        break missingId;
      }

      id = R.id.rtv_topic_summary;
      RoundTextView rtvTopicSummary = ViewBindings.findChildViewById(rootView, id);
      if (rtvTopicSummary == null) {
        break missingId;
      }

      id = R.id.rtv_topic_title;
      RoundTextView rtvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTopicTitle == null) {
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

      id = R.id.vtl_vTab;
      ViewPagerTabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here, even after all the children were found.
      return new NewsActivityNewsDetailTopicNewMoreBinding((LinearLayout) rootView, appBar, civBack,
          civFigureImg, flContent, imgCollection, imgShare, lvLoading, mvpNews, rtvTopicSummary,
          rtvTopicTitle, toolBar, toolbarLayout, vtlVTab);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the readable
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
