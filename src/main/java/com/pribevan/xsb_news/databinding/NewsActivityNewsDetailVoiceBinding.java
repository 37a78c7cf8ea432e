/*
 * Inflates the news_activity_news_detail_voice layout and holds typed references to its root
 * FrameLayout and to its play button, back and share images, blurred background, circular picture,
 * progress bar, time and title text views and bottom time bar. Both inflate overloads lead into
 * bind. bind looks up each required child by id in a fixed order and calls the private constructor
 * only after every lookup has succeeded, so a returned binding never holds a null view. The first
 * id that is not found ends the lookups and is reported by its resource name in a
 * NullPointerException. Nothing is cached: each call to bind searches the view tree again and
 * builds a new instance.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoTimeBar;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailVoiceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to FrameLayout, so a
   * root of any other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPlayBtn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBgBlur;

  @NonNull
  public final CircleImageView imgPic;

  @NonNull
  public final ImageView imgPlayBtn;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RoundTextView rtvPlayTime;

  @NonNull
  public final RoundTextView rtvPublishTime;

  @NonNull
  public final RoundTextView rtvReadNews;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final RoundTextView rtvTotalTime;

  @NonNull
  public final VideoTimeBar vrBottomTimeBar;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private NewsActivityNewsDetailVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPlayBtn, @NonNull ImageView imgBack, @NonNull ImageView imgBgBlur,
      @NonNull CircleImageView imgPic, @NonNull ImageView imgPlayBtn, @NonNull ImageView imgShare,
      @NonNull ProgressBar pbProgress, @NonNull RoundTextView rtvPlayTime,
      @NonNull RoundTextView rtvPublishTime, @NonNull RoundTextView rtvReadNews,
      @NonNull RoundTextView rtvTitle, @NonNull RoundTextView rtvTotalTime,
      @NonNull VideoTimeBar vrBottomTimeBar) {
    this.rootView = rootView;
    this.flPlayBtn = flPlayBtn;
    this.imgBack = imgBack;
    this.imgBgBlur = imgBgBlur;
    this.imgPic = imgPic;
    this.imgPlayBtn = imgPlayBtn;
    this.imgShare = imgShare;
    this.pbProgress = pbProgress;
    this.rtvPlayTime = rtvPlayTime;
    this.rtvPublishTime = rtvPublishTime;
    this.rtvReadNews = rtvReadNews;
    this.rtvTitle = rtvTitle;
    this.rtvTotalTime = rtvTotalTime;
    this.vrBottomTimeBar = vrBottomTimeBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static NewsActivityNewsDetailVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. The inflater can then use parent to build the
    // root's layout params, while any attaching happens separately below. Inflating with true
    // would return the parent instead of this layout's root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.news_activity_news_detail_voice, parent, false);
    // parent must be non-null whenever attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout. The checks run in field order, from
   * fl_playBtn to vr_bottom_time_bar. For example, if both img_back and rtv_title are absent, the
   * exception names img_back and rtv_title is never looked up.
   */
  @NonNull
  public static NewsActivityNewsDetailVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_playBtn;
      FrameLayout flPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (flPlayBtn == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bgBlur;
      ImageView imgBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBgBlur == null) {
        break missingId;
      }

      id = R.id.img_pic;
      CircleImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_playBtn;
      ImageView imgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBtn == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rtv_playTime;
      RoundTextView rtvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvPlayTime == null) {
        break missingId;
      }

      id = R.id.rtv_publishTime;
      RoundTextView rtvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvPublishTime == null) {
        break missingId;
      }

      id = R.id.rtv_readNews;
      RoundTextView rtvReadNews = ViewBindings.findChildViewById(rootView, id);
      if (rtvReadNews == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.rtv_totalTime;
      RoundTextView rtvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTotalTime == null) {
        break missingId;
      }

      id = R.id.vr_bottom_time_bar;
      VideoTimeBar vrBottomTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (vrBottomTimeBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have found a view. The cast ties the binding to a
      // layout whose root is a FrameLayout.
      return new NewsActivityNewsDetailVoiceBinding((FrameLayout) rootView, flPlayBtn, imgBack,
          imgBgBlur, imgPic, imgPlayBtn, imgShare, pbProgress, rtvPlayTime, rtvPublishTime,
          rtvReadNews, rtvTitle, rtvTotalTime, vrBottomTimeBar);
    }
    // id still holds the value set just before the lookup that failed, so getResourceName turns it
    // into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
