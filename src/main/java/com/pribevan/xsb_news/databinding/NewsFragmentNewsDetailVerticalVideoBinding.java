/*
 * Binds the vertical video detail layout's player, VR, text, action and loading views into typed
 * fields, held in a LinearLayout root. The inflate overloads inflate the layout and defer to bind,
 * which resolves each child by id in a fixed order and passes them all to the private constructor.
 * One child, newsVideoBottom, is an included layout. It is exposed as its own nested binding
 * rather than as a raw view, so its inner views are reached through that object.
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
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.widget.VrVideoExtraLayout;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsDetailVerticalVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImgTextLayout civShare;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flVrVideo;

  @NonNull
  public final ImageView fullscreenBtn;

  @NonNull
  public final ImgTextLayout itlBottomZan;

  @NonNull
  public final ImgTextLayout itlComment;

  @NonNull
  public final LinearLayout llVideoTextContent;

  @NonNull
  public final LinearLayout llZanPingLunShare;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Nested binding for the included bottom comment layout. Its views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final NewsLayoutVideoBottomCommentExtraBinding newsVideoBottom;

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
   * Called only from bind, after every lookup has returned non-null.
   */
  private NewsFragmentNewsDetailVerticalVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImgTextLayout civShare, @NonNull FrameLayout flVideo,
      @NonNull FrameLayout flVrVideo, @NonNull ImageView fullscreenBtn,
      @NonNull ImgTextLayout itlBottomZan, @NonNull ImgTextLayout itlComment,
      @NonNull LinearLayout llVideoTextContent, @NonNull LinearLayout llZanPingLunShare,
      @NonNull LoadingView loadingView,
      @NonNull NewsLayoutVideoBottomCommentExtraBinding newsVideoBottom,
      @NonNull RoundTextView rtvDetail, @NonNull RoundTextView tvTime,
      @NonNull RoundTextView tvTitle, @NonNull VideoPlayerView vpVideo,
      @NonNull VrVideoExtraLayout vrLayout) {
    this.rootView = rootView;
    this.civShare = civShare;
    this.flVideo = flVideo;
    this.flVrVideo = flVrVideo;
    this.fullscreenBtn = fullscreenBtn;
    this.itlBottomZan = itlBottomZan;
    this.itlComment = itlComment;
    this.llVideoTextContent = llVideoTextContent;
    this.llZanPingLunShare = llZanPingLunShare;
    this.loadingView = loadingView;
    this.newsVideoBottom = newsVideoBottom;
    this.rtvDetail = rtvDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vpVideo = vpVideo;
    this.vrLayout = vrLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsDetailVerticalVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsDetailVerticalVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that parent, if present, only supplies layout parameters. The view is
    // attached by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_news_detail_vertical_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsDetailVerticalVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each failed lookup breaks here with id naming the missing view. Checks run in order from
    // civ_share to vr_layout, so a layout lacking both itl_comment and tv_title reports
    // itl_comment, because that one is tried first.
    missingId: {
      id = R.id.civ_share;
      ImgTextLayout civShare = ViewBindings.findChildViewById(rootView, id);
      if (civShare == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.fl_VrVideo;
      FrameLayout flVrVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVrVideo == null) {
        break missingId;
      }

      id = R.id.fullscreen_btn;
      ImageView fullscreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBtn == null) {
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

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so it can be null-checked like the
      // other children before a binding is built on it.
      id = R.id.newsVideoBottom;
      View newsVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (newsVideoBottom == null) {
        break missingId;
      }
      // Builds the nested binding from the included root. Anything it throws surfaces before
      // rtv_detail and the later ids are checked.
      NewsLayoutVideoBottomCommentExtraBinding binding_newsVideoBottom = NewsLayoutVideoBottomCommentExtraBinding.bind(newsVideoBottom);

      id = R.id.rtv_detail;
      RoundTextView rtvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rtvDetail == null) {
        break missingId;
      }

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

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      // The nested binding is passed in place of the included view.
      return new NewsFragmentNewsDetailVerticalVideoBinding((LinearLayout) rootView, civShare,
          flVideo, flVrVideo, fullscreenBtn, itlBottomZan, itlComment, llVideoTextContent,
          llZanPingLunShare, loadingView, binding_newsVideoBottom, rtvDetail, tvTime, tvTitle,
          vpVideo, vrLayout);
    }
    // Looks up the resource name of the last id tried, which is the missing one, for use in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
