/*
 * Looks up the vertical-video fragment's views in its inflated layout, stores each one in the
 * fragment's fields, and routes taps on nine of them to the fragment's onClick. The constructor
 * binds everything at once, so each id must be present under the source view or construction
 * throws. unbind reverses it: listeners come off the views kept in clicked, then every field is
 * nulled. The target reference is the state the two share, and clearing it makes unbind a one-time
 * call.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.widget.VrVideoExtraLayout;
import com.pribevan.xsb_news.R;

public class NewsDetailVerticalVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null here marks the binding as already
   * released.
   */
  private NewsDetailVerticalVideoFragment target;

  /**
   * The same view objects that got click listeners, held apart from the fragment's fields so
   * unbind can still reach them.
   */
  private View[] clicked;

  /**
   * There is only a two-argument constructor, because a fragment has no window to search; the
   * caller passes the root view it inflated.
   */
  @UiThread
  public NewsDetailVerticalVideoFragment_ViewBinding(final NewsDetailVerticalVideoFragment target, View source) {
    this.target = target;
    // Each required lookup throws, with the quoted field description in its message, if the id is
    // missing or the view is not of the given class, so a layout change shows up here at bind
    // time.
    target.vr_layout = Utils.findRequiredViewAsType(source, R.id.vr_layout, "field 'vr_layout'", VrVideoExtraLayout.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", VideoPlayerView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.civ_share = Utils.findRequiredViewAsType(source, R.id.civ_share, "field 'civ_share'", ImgTextLayout.class);
    target.itl_comment = Utils.findRequiredViewAsType(source, R.id.itl_comment, "field 'itl_comment'", ImgTextLayout.class);
    target.itl_bottom_zan = Utils.findRequiredViewAsType(source, R.id.itl_bottom_zan, "field 'itl_bottom_zan'", ImgTextLayout.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    target.itlVideoBottomComment = Utils.findRequiredViewAsType(source, R.id.itlVideoBottomComment, "field 'itlVideoBottomComment'", ImgTextLayout.class);
    target.itlVideoBottomZan = Utils.findRequiredViewAsType(source, R.id.itlVideoBottomZan, "field 'itlVideoBottomZan'", ImgTextLayout.class);
    target.civVideoBottomShare = Utils.findRequiredViewAsType(source, R.id.civVideoBottomShare, "field 'civVideoBottomShare'", ImgTextLayout.class);
    // Returns a plain View with no class check, so the field is typed no narrower than View.
    target.ll_zanPingLunShare = Utils.findRequiredView(source, R.id.ll_zanPingLunShare, "field 'll_zanPingLunShare'");
    target.rtvVideoComment = Utils.findRequiredViewAsType(source, R.id.rtvVideoComment, "field 'rtvVideoComment'", RoundTextView.class);
    target.newsVideoBottom = Utils.findRequiredView(source, R.id.newsVideoBottom, "field 'newsVideoBottom'");
    target.ll_videoTextContent = Utils.findRequiredView(source, R.id.ll_videoTextContent, "field 'll_videoTextContent'");
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.ll_videoExtra = Utils.findRequiredView(source, R.id.ll_videoExtra, "field 'll_videoExtra'");
    target.rtv_detail = Utils.findRequiredViewAsType(source, R.id.rtv_detail, "field 'rtv_detail'", TextView.class);
    target.rtv_message = Utils.findRequiredViewAsType(source, R.id.rtv_message, "field 'rtv_message'", TextView.class);
    target.rtv_VideoContinue = Utils.findRequiredViewAsType(source, R.id.rtv_VideoContinue, "field 'rtv_VideoContinue'", TextView.class);
    target.rtv_messageTitle = Utils.findRequiredViewAsType(source, R.id.rtv_messageTitle, "field 'rtv_messageTitle'", TextView.class);
    target.fullscreen_btn = Utils.findRequiredView(source, R.id.fullscreen_btn, "field 'fullscreen_btn'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fl_VrVideo = Utils.findRequiredViewAsType(source, R.id.fl_VrVideo, "field 'fl_VrVideo'", FrameLayout.class);
    target.fl_Video = Utils.findRequiredViewAsType(source, R.id.fl_Video, "field 'fl_Video'", FrameLayout.class);
    // the views whose taps go to onClick
    clicked = new View[]{target.civ_share, target.rtv_detail, target.itl_comment, target.rtv_VideoContinue, target.itl_bottom_zan, target.itlVideoBottomZan, target.civVideoBottomShare, target.itlVideoBottomComment, target.rtvVideoComment};
    // Each of the nine views gets its own listener instance, but all of them call the one onClick
    // with the tapped view, so the view id is what tells the taps apart.
    for (View view : clicked) {
      // The debouncing listener drops a tap that comes before ButterKnife has reset it on the main
      // thread, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener holds the fragment through the captured final target, so the fragment
          // stays reachable from these views until unbind clears the listeners.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailVerticalVideoFragment target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached through clicked rather than through the fields, which are nulled just
    // after. clicked is set to null right below, so it must be walked first.
    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked = null;
    // All twenty-five fields are nulled, which drops the fragment's hold on the view tree; code
    // that reads them after unbind gets null.
    target.vr_layout = null;
    target.img_thumb = null;
    target.vp_video = null;
    target.img_play = null;
    target.civ_share = null;
    target.itl_comment = null;
    target.itl_bottom_zan = null;
    target.lv_loading = null;
    target.itlVideoBottomComment = null;
    target.itlVideoBottomZan = null;
    target.civVideoBottomShare = null;
    target.ll_zanPingLunShare = null;
    target.rtvVideoComment = null;
    target.newsVideoBottom = null;
    target.ll_videoTextContent = null;
    target.tv_Time = null;
    target.ll_videoExtra = null;
    target.rtv_detail = null;
    target.rtv_message = null;
    target.rtv_VideoContinue = null;
    target.rtv_messageTitle = null;
    target.fullscreen_btn = null;
    target.tv_title = null;
    target.fl_VrVideo = null;
    target.fl_Video = null;
  }
}
