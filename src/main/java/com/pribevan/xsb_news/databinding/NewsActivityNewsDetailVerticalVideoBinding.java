/*
 * Holds typed references to the views of the news_activity_news_detail_vertical_video layout,
 * whose root is a FrameLayout. inflate builds the layout and passes the root to bind, and bind can
 * also be called directly on a root inflated by other code. bind checks the twelve required ids
 * one after another under the root and constructs the holder only when all of them resolve.
 * Otherwise it throws a NullPointerException naming the first missing id. Every field is final, so
 * a holder points at the same views for its whole lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.widget.VrVideoExtraLayout;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsDetailVerticalVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as FrameLayout rather than a plain View, so callers can use it
   * as a FrameLayout directly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImgTextLayout civShare;

  @NonNull
  public final FrameLayout flVrVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImgTextLayout itlBottomZan;

  @NonNull
  public final ImgTextLayout itlComment;

  @NonNull
  public final LinearLayout llVideoTextContent;

  @NonNull
  public final LinearLayout llZanPingLunShare;

  @NonNull
  public final RoundTextView rtvDetail;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final VideoPlayerView vpVideo;

  @NonNull
  public final VrVideoExtraLayout vrLayout;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private NewsActivityNewsDetailVerticalVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImgTextLayout civShare, @NonNull FrameLayout flVrVideo, @NonNull ImageView imgBack,
      @NonNull ImgTextLayout itlBottomZan, @NonNull ImgTextLayout itlComment,
      @NonNull LinearLayout llVideoTextContent, @NonNull LinearLayout llZanPingLunShare,
      @NonNull RoundTextView rtvDetail, @NonNull RoundTextView tvTime,
      @NonNull RoundTextView tvTitle, @NonNull VideoPlayerView vpVideo,
      @NonNull VrVideoExtraLayout vrLayout) {
    this.rootView = rootView;
    this.civShare = civShare;
    this.flVrVideo = flVrVideo;
    this.imgBack = imgBack;
    this.itlBottomZan = itlBottomZan;
    this.itlComment = itlComment;
    this.llVideoTextContent = llVideoTextContent;
    this.llZanPingLunShare = llZanPingLunShare;
    this.rtvDetail = rtvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vpVideo = vpVideo;
    this.vrLayout = vrLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; the returned root is detached and has
   * no layout params derived from a parent.
   */
  @NonNull
  public static NewsActivityNewsDetailVerticalVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailVerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the root joins it solely through the
    // addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_news_detail_vertical_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among rootView's descendants, not rootView itself. The order of the checks
   * decides which id is reported when several are missing: with vp_video and vr_layout both
   * absent, the message names vp_video.
   */
  @NonNull
  public static NewsActivityNewsDetailVerticalVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any break leaves the block without constructing a holder and goes to the exception, so a
    // partial binding is never returned.
    missingId: {
      id = R.id.civ_share;
      ImgTextLayout civShare = ViewBindings.findChildViewById(rootView, id);
      if (civShare == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must declare fl_VrVideo with exactly this
      // capitalisation for the lookup to find it.
      id = R.id.fl_VrVideo;
      FrameLayout flVrVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVrVideo == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.itl_bottom_zan;
      ImgTextLayout itlBottomZan = ViewBindings.findChildViewById(rootView, id);
      if (itlBottomZan == null) {
        break missingId;
      }

      id = R.id.itl_comment;
      ImgTextLayout itlComment = ViewBindings.findChildViewById(rootView, id);
      if (itlComment == null) {
        break missingId;
      }

      id = R.id.ll_videoTextContent;
      LinearLayout llVideoTextContent = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTextContent == null) {
        break missingId;
      }

      id = R.id.ll_zanPingLunShare;
      LinearLayout llZanPingLunShare = ViewBindings.findChildViewById(rootView, id);
      if (llZanPingLunShare == null) {
        break missingId;
      }

      id = R.id.rtv_detail;
      RoundTextView rtvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rtvDetail == null) {
        break missingId;
      }

      // Like fl_VrVideo, tv_Time must match the id in the layout letter for letter, including the
      // capital T.
      id = R.id.tv_Time;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_video;
      VideoPlayerView vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      id = R.id.vr_layout;
      VrVideoExtraLayout vrLayout = ViewBindings.findChildViewById(rootView, id);
      if (vrLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; if it is not, a
      // ClassCastException is thrown here.
      return new NewsActivityNewsDetailVerticalVideoBinding((FrameLayout) rootView, civShare,
          flVrVideo, imgBack, itlBottomZan, itlComment, llVideoTextContent, llZanPingLunShare,
          rtvDetail, tvTime, tvTitle, vpVideo, vrLayout);
    }
    // Resolves the last tried id to its resource name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
