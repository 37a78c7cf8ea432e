/*
 * Binds fifteen views of the activity's layout into its fields by id, then sets all of them and
 * the target to null on unbind. Each lookup throws if its id is missing from the layout.
 */
package com.pribevan.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_news.R;

public class SubmitCommunityVideoPreviewActivity_ViewBinding implements Unbinder {
  private SubmitCommunityVideoPreviewActivity target;

  @UiThread
  public SubmitCommunityVideoPreviewActivity_ViewBinding(SubmitCommunityVideoPreviewActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitCommunityVideoPreviewActivity_ViewBinding(SubmitCommunityVideoPreviewActivity target,
      View source) {
    this.target = target;

    // findRequiredView stores a plain View, so the activity can only use View methods on these
    // fields without a cast.
    target.fl_content = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    // findRequiredViewAsType also checks the view's class, and a view of another type throws an
    // exception that names the field.
    target.rtv_msg = Utils.findRequiredViewAsType(source, R.id.rtv_msg, "field 'rtv_msg'", TextView.class);
    target.itl_share_weiXin = Utils.findRequiredView(source, R.id.itl_share_weiXin, "field 'itl_share_weiXin'");
    target.itl_share_friend = Utils.findRequiredView(source, R.id.itl_share_friend, "field 'itl_share_friend'");
    target.itl_share_QQ = Utils.findRequiredView(source, R.id.itl_share_QQ, "field 'itl_share_QQ'");
    target.itl_share_qqzone = Utils.findRequiredView(source, R.id.itl_share_qqzone, "field 'itl_share_qqzone'");
    target.itl_share_dingding = Utils.findRequiredView(source, R.id.itl_share_dingding, "field 'itl_share_dingding'");
    target.rtv_continue = Utils.findRequiredView(source, R.id.rtv_continue, "field 'rtv_continue'");
    target.rtv_error = Utils.findRequiredView(source, R.id.rtv_error, "field 'rtv_error'");
    target.itl_share_weiBo = Utils.findRequiredView(source, R.id.itl_share_weiBo, "field 'itl_share_weiBo'");
    target.ll_complete = Utils.findRequiredView(source, R.id.ll_complete, "field 'll_complete'");
    target.ll_extra = Utils.findRequiredView(source, R.id.ll_extra, "field 'll_extra'");
    target.civ_play = Utils.findRequiredView(source, R.id.civ_play, "field 'civ_play'");
    target.ll_control = Utils.findRequiredView(source, R.id.ll_control, "field 'll_control'");
    // The layout must hold a VideoPlayerView under this id.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCommunityVideoPreviewActivity target = this.target;
    // Unbinding twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to its views.
    target.fl_content = null;
    target.rtv_msg = null;
    target.itl_share_weiXin = null;
    target.itl_share_friend = null;
    target.itl_share_QQ = null;
    target.itl_share_qqzone = null;
    target.itl_share_dingding = null;
    target.rtv_continue = null;
    target.rtv_error = null;
    target.itl_share_weiBo = null;
    target.ll_complete = null;
    target.ll_extra = null;
    target.civ_play = null;
    target.ll_control = null;
    target.video_view = null;
  }
}
