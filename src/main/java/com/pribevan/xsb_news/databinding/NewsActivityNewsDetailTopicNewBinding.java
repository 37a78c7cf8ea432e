/*
 * Binds the news_activity_news_detail_topic_new layout, whose root is a LinearLayout, to fourteen
 * required views found by id. The views include an AppBarLayout, a CollapsingToolbarLayout and a
 * Toolbar, two recycler views and several image and text views. Both inflate overloads end in
 * bind. bind checks the views in alphabetical field order and builds the object only when all are
 * present, so each public field is non-null for the binding's lifetime. A missing view raises
 * NullPointerException with the first absent id's resource name.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvivan.view.RRTextView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsTopicGroupRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailTopicNewBinding implements ViewBinding {
  /**
   * The root type is LinearLayout here, so getRoot returns a LinearLayout and bind casts the root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView civBack;

  /**
   * This field is typed as a plain ImageView, so any ImageView subclass with this id binds. The
   * civ_back, img_collection and img_share views must be CircleImageView.
   */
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
  public final NewsTopicGroupRecyclerView rcvGroup;

  @NonNull
  public final RoundTextView rtvTopicSummary;

  @NonNull
  public final RoundTextView rtvTopicTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RRTextView txtToggleGroup;

  @NonNull
  public final XRecyclerView xrvNewsList;

  /**
   * The constructor is private and is only called from bind once all fourteen views are non-null.
   * The fields are final and are never reassigned.
   */
  private NewsActivityNewsDetailTopicNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircleImageView civBack, @NonNull ImageView civFigureImg,
      @NonNull FrameLayout flContent, @NonNull CircleImageView imgCollection,
      @NonNull CircleImageView imgShare, @NonNull LoadingView lvLoading,
      @NonNull NewsTopicGroupRecyclerView rcvGroup, @NonNull RoundTextView rtvTopicSummary,
      @NonNull RoundTextView rtvTopicTitle, @NonNull Toolbar toolBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RRTextView txtToggleGroup,
      @NonNull XRecyclerView xrvNewsList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.civBack = civBack;
    this.civFigureImg = civFigureImg;
    this.flContent = flContent;
    this.imgCollection = imgCollection;
    this.imgShare = imgShare;
    this.lvLoading = lvLoading;
    this.rcvGroup = rcvGroup;
    this.rtvTopicSummary = rtvTopicSummary;
    this.rtvTopicTitle = rtvTopicTitle;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.txtToggleGroup = txtToggleGroup;
    this.xrvNewsList = xrvNewsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and no attach. Without a parent, the inflater has no
   * container from which to build the root's LayoutParams.
   */
  @NonNull
  public static NewsActivityNewsDetailTopicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailTopicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the LinearLayout root and not the parent. The optional
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_news_detail_topic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsDetailTopicNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving the block with break keeps id set to the lookup that failed. Only the first missing
    // view is reported, even if later ones are also absent.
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

      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment, before the null check.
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

      id = R.id.rcv_group;
      NewsTopicGroupRecyclerView rcvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcvGroup == null) {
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

      // This field is the androidx Toolbar. A view with this id of another class, such as the
      // platform android.widget.Toolbar, fails the cast here.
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

      id = R.id.txt_toggle_group;
      RRTextView txtToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtToggleGroup == null) {
        break missingId;
      }

      id = R.id.xrv_newsList;
      XRecyclerView xrvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (xrvNewsList == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all fourteen lookups succeed. A root of
      // another type then throws ClassCastException rather than the missing-view message.
      return new NewsActivityNewsDetailTopicNewBinding((LinearLayout) rootView, appBar, civBack,
          civFigureImg, flContent, imgCollection, imgShare, lvLoading, rcvGroup, rtvTopicSummary,
          rtvTopicTitle, toolBar, toolbarLayout, txtToggleGroup, xrvNewsList);
    }
    // getResourceName gives the package:type/entry form of the failed id, for example an entry of
    // xrv_newsList if that was the last lookup and it failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
