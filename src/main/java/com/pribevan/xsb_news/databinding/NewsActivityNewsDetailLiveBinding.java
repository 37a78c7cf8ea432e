/*
 * Binds the news_activity_news_detail_live layout, a FrameLayout root with 23 required children,
 * into one immutable holder. The children include CircleImageViews, FrameLayouts, LinearLayouts,
 * two MyViewPagers, a RecyclerView, text views, a VideoPlayerView, a ViewPagerTabLayout and a
 * ChristmasView. inflate creates the tree and passes its root to bind. bind resolves every child
 * by id in a fixed sequence and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first id not found, so a maintainer adding or removing
 * a view must keep the field, constructor parameter, lookup and constructor argument lists in
 * step.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.MyViewPager;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.widget.ChristmasView;
import com.pribevan.widget.MarqueeTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailLiveBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its FrameLayout type is the one bind's cast demands of
   * the layout's top view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civBack;

  @NonNull
  public final CircleImageView civOpenLive;

  @NonNull
  public final CircleImageView civShare;

  @NonNull
  public final CircleImageView civTitleImg;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MyViewPager mvpContent;

  @NonNull
  public final RecyclerView rcvAlbum;

  @NonNull
  public final RoundTextView rtvCountText;

  @NonNull
  public final RoundTextView rtvCountTimeText;

  @NonNull
  public final RoundTextView rtvCurrentTittle;

  /**
   * Typed MarqueeTextView, unlike the other rtv fields, which are RoundTextView; bind looks it up
   * with this type.
   */
  @NonNull
  public final MarqueeTextView rtvMarquee;

  /**
   * Declared as plain View, so any view carrying view_status_bar satisfies the lookup regardless
   * of its class.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final MyViewPager vpViewpager;

  @NonNull
  public final VideoPlayerView vplLive;

  @NonNull
  public final ViewPagerTabLayout vtbTabLayout;

  @NonNull
  public final ChristmasView zanView;

  /**
   * Private, so instances come only from bind, which passes all 23 children after checking each
   * one is non-null; the parameters follow the same order as the fields.
   */
  private NewsActivityNewsDetailLiveBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civBack, @NonNull CircleImageView civOpenLive,
      @NonNull CircleImageView civShare, @NonNull CircleImageView civTitleImg,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flLive, @NonNull FrameLayout flVideo,
      @NonNull LinearLayout llLiveStatus, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llPoint, @NonNull LinearLayout llVideo,
      @NonNull LoadingView loadingView, @NonNull MyViewPager mvpContent,
      @NonNull RecyclerView rcvAlbum, @NonNull RoundTextView rtvCountText,
      @NonNull RoundTextView rtvCountTimeText, @NonNull RoundTextView rtvCurrentTittle,
      @NonNull MarqueeTextView rtvMarquee, @NonNull View viewStatusBar,
      @NonNull MyViewPager vpViewpager, @NonNull VideoPlayerView vplLive,
      @NonNull ViewPagerTabLayout vtbTabLayout, @NonNull ChristmasView zanView) {
    this.rootView = rootView;
    this.civBack = civBack;
    this.civOpenLive = civOpenLive;
    this.civShare = civShare;
    this.civTitleImg = civTitleImg;
    this.flContent = flContent;
    this.flLive = flLive;
    this.flVideo = flVideo;
    this.llLiveStatus = llLiveStatus;
    this.llOpen = llOpen;
    this.llPoint = llPoint;
    this.llVideo = llVideo;
    this.loadingView = loadingView;
    this.mvpContent = mvpContent;
    this.rcvAlbum = rcvAlbum;
    this.rtvCountText = rtvCountText;
    this.rtvCountTimeText = rtvCountTimeText;
    this.rtvCurrentTittle = rtvCurrentTittle;
    this.rtvMarquee = rtvMarquee;
    this.viewStatusBar = viewStatusBar;
    this.vpViewpager = vpViewpager;
    this.vplLive = vplLive;
    this.vtbTabLayout = vtbTabLayout;
    this.zanView = zanView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, only provides layout params here; addView below performs the attachment and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_news_detail_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsDetailLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The 23 lookups run from civ_back to zan_view in the order written, each overwriting id
    // before it is tried. The first null exits the block with id left on that view. For example,
    // if everything up to ll_open is found but ll_point is missing, the message names ll_point and
    // the remaining twelve ids are never examined.
    missingId: {
      id = R.id.civ_back;
      // findChildViewById looks among rootView's descendants and returns null when the id is
      // absent. The result is cast to the declared type, so a view with this id but an unrelated
      // class throws ClassCastException here instead of being reported as missing.
      CircleImageView civBack = ViewBindings.findChildViewById(rootView, id);
      if (civBack == null) {
        break missingId;
      }

      id = R.id.civ_openLive;
      CircleImageView civOpenLive = ViewBindings.findChildViewById(rootView, id);
      if (civOpenLive == null) {
        break missingId;
      }

      id = R.id.civ_share;
      CircleImageView civShare = ViewBindings.findChildViewById(rootView, id);
      if (civShare == null) {
        break missingId;
      }

      id = R.id.civ_titleImg;
      CircleImageView civTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (civTitleImg == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_live;
      FrameLayout flLive = ViewBindings.findChildViewById(rootView, id);
      if (flLive == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ll_liveStatus;
      LinearLayout llLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatus == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mvp_content;
      MyViewPager mvpContent = ViewBindings.findChildViewById(rootView, id);
      if (mvpContent == null) {
        break missingId;
      }

      id = R.id.rcv_album;
      RecyclerView rcvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlbum == null) {
        break missingId;
      }

      id = R.id.rtv_countText;
      RoundTextView rtvCountText = ViewBindings.findChildViewById(rootView, id);
      if (rtvCountText == null) {
        break missingId;
      }

      id = R.id.rtv_countTimeText;
      RoundTextView rtvCountTimeText = ViewBindings.findChildViewById(rootView, id);
      if (rtvCountTimeText == null) {
        break missingId;
      }

      id = R.id.rtv_currentTittle;
      RoundTextView rtvCurrentTittle = ViewBindings.findChildViewById(rootView, id);
      if (rtvCurrentTittle == null) {
        break missingId;
      }

      id = R.id.rtv_marquee;
      MarqueeTextView rtvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (rtvMarquee == null) {
        break missingId;
      }

      // Any view with this id passes, since the target type is View; only its absence can fail
      // this step.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.vp_viewpager;
      MyViewPager vpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpager == null) {
        break missingId;
      }

      // The id resource here is vpl_Live with a capital L; the lookup must use that exact
      // spelling.
      id = R.id.vpl_Live;
      VideoPlayerView vplLive = ViewBindings.findChildViewById(rootView, id);
      if (vplLive == null) {
        break missingId;
      }

      id = R.id.vtb_tabLayout;
      ViewPagerTabLayout vtbTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vtbTabLayout == null) {
        break missingId;
      }

      id = R.id.zan_view;
      ChristmasView zanView = ViewBindings.findChildViewById(rootView, id);
      if (zanView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast to FrameLayout happens last, so a
      // wrong root type surfaces as ClassCastException after all children were found.
      return new NewsActivityNewsDetailLiveBinding((FrameLayout) rootView, civBack, civOpenLive,
          civShare, civTitleImg, flContent, flLive, flVideo, llLiveStatus, llOpen, llPoint, llVideo,
          loadingView, mvpContent, rcvAlbum, rtvCountText, rtvCountTimeText, rtvCurrentTittle,
          rtvMarquee, viewStatusBar, vpViewpager, vplLive, vtbTabLayout, zanView);
    }
    // Converts the failing integer id into its package:id/name resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view so the failure mirrors a null required
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
