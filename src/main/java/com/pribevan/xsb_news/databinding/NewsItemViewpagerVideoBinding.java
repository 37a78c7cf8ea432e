/*
 * Wraps an inflated news_item_viewpager_video layout and exposes its child views as typed final
 * fields, so callers can reach them without repeated lookups. Callers either call inflate, which
 * inflates the layout and passes the root to bind, or call bind directly on a view inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and stops at the first one
 * that is absent, throwing an exception that names it. Once built, the binding only hands out the
 * references it was given and holds no other state.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_news.R;

/**
 * Every field is final and set once in the private constructor, so the only way to get an instance
 * is through bind, which checks that every view exists first.
 */
public final class NewsItemViewpagerVideoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object here and to the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImgTextLayout itlPingLun;

  @NonNull
  public final ImgTextLayout itlShare;

  @NonNull
  public final ImgTextLayout itlZan;

  @NonNull
  public final LinearLayout llVideoTextContent;

  @NonNull
  public final LinearLayout llZanPingLunShare;

  @NonNull
  public final FrameLayout rlHeader;

  /**
   * The same object as rootView_, taken from the root itself rather than found by ID lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvContent;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RoundTextView rtvTimeAndLocal;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final VideoPlayerView videoPlayer;

  @NonNull
  public final View viewClick;

  private NewsItemViewpagerVideoBinding(@NonNull RelativeLayout rootView_,
      @NonNull CircleImageView civHeader, @NonNull ImgTextLayout itlPingLun,
      @NonNull ImgTextLayout itlShare, @NonNull ImgTextLayout itlZan,
      @NonNull LinearLayout llVideoTextContent, @NonNull LinearLayout llZanPingLunShare,
      @NonNull FrameLayout rlHeader, @NonNull RelativeLayout rootView,
      @NonNull RoundTextView rtvContent, @NonNull RoundTextView rtvName,
      @NonNull RoundTextView rtvTimeAndLocal, @NonNull RoundTextView rtvTitle,
      @NonNull RoundTextView tvTime, @NonNull VideoPlayerView videoPlayer,
      @NonNull View viewClick) {
    this.rootView_ = rootView_;
    this.civHeader = civHeader;
    this.itlPingLun = itlPingLun;
    this.itlShare = itlShare;
    this.itlZan = itlZan;
    this.llVideoTextContent = llVideoTextContent;
    this.llZanPingLunShare = llZanPingLunShare;
    this.rlHeader = rlHeader;
    this.rootView = rootView;
    this.rtvContent = rtvContent;
    this.rtvName = rtvName;
    this.rtvTimeAndLocal = rtvTimeAndLocal;
    this.rtvTitle = rtvTitle;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NewsItemViewpagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemViewpagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters; attaching is
    // done separately below, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.news_item_viewpager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemViewpagerVideoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the throw; only a
    // run in which every view is found reaches the return.
    missingId: {
      id = R.id.civ_header;
      // ViewBindings.findChildViewById searches below the root for the ID and returns null when no
      // match exists, which is what the null checks rely on.
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.itl_pingLun;
      ImgTextLayout itlPingLun = ViewBindings.findChildViewById(rootView, id);
      if (itlPingLun == null) {
        break missingId;
      }

      id = R.id.itl_share;
      ImgTextLayout itlShare = ViewBindings.findChildViewById(rootView, id);
      if (itlShare == null) {
        break missingId;
      }

      id = R.id.itl_zan;
      ImgTextLayout itlZan = ViewBindings.findChildViewById(rootView, id);
      if (itlZan == null) {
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

      id = R.id.rl_header;
      FrameLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is the view itself; a layout whose root
      // is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_timeAndLocal;
      RoundTextView rtvTimeAndLocal = ViewBindings.findChildViewById(rootView, id);
      if (rtvTimeAndLocal == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_Time;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so rootView_ and rootView1 end up holding one and
      // the same view.
      return new NewsItemViewpagerVideoBinding((RelativeLayout) rootView, civHeader, itlPingLun,
          itlShare, itlZan, llVideoTextContent, llZanPingLunShare, rlHeader, rootView1, rtvContent,
          rtvName, rtvTimeAndLocal, rtvTitle, tvTime, videoPlayer, viewClick);
    }
    // For example, if civ_header is found but itl_pingLun is not, id still equals
    // R.id.itl_pingLun, and the message ends with that resource name in the form
    // package:id/itl_pingLun.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
