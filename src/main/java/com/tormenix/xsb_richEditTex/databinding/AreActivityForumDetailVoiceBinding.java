/*
 * Turns the are_activity_forum_detail_voice layout into a typed holder of thirteen child views
 * under a FrameLayout root: five RoundTextViews, four ImageViews plus a CircleImageView, a
 * FrameLayout, a ProgressBar and a VideoTimeBar. Both inflate overloads end in bind, which looks
 * each view up by id in a fixed order and either builds the holder or throws, naming the first
 * missing id. The holder cannot change after construction, so callers bind once and then only read
 * its fields and getRoot.
 */
package com.tormenix.xsb_richEditTex.databinding;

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

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.video.VideoTimeBar;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;

public final class AreActivityForumDetailVoiceBinding implements ViewBinding {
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

  private AreActivityForumDetailVoiceBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static AreActivityForumDetailVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached, with no parent to resolve its layout params; the caller
    // places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreActivityForumDetailVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only resolves the root's layout params, and the
    // explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.are_activity_forum_detail_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreActivityForumDetailVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so whichever check breaks out leaves id naming that
    // view, and the remaining lookups are skipped.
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

      // Example: if the layout lacks img_playBtn, the five earlier views are found, id holds
      // R.id.img_playBtn at this break, and the thrown message ends in :id/img_playBtn.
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

      // The VideoTimeBar is the last check, so its absence is reported only when every other view
      // is present.
      id = R.id.vr_bottom_time_bar;
      VideoTimeBar vrBottomTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (vrBottomTimeBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The root cast assumes a
      // FrameLayout root and throws ClassCastException otherwise.
      return new AreActivityForumDetailVoiceBinding((FrameLayout) rootView, flPlayBtn, imgBack,
          imgBgBlur, imgPic, imgPlayBtn, imgShare, pbProgress, rtvPlayTime, rtvPublishTime,
          rtvReadNews, rtvTitle, rtvTotalTime, vrBottomTimeBar);
    }
    // The resource name, in package:id/name form, is resolved only on failure, so a successful
    // bind does no resource string lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
