/*
 * Binds four views of the activity's layout into its fields by id, and sets those fields to null
 * again on unbind. Each lookup throws if the id is absent, and findRequiredViewAsType also checks
 * the view's type. The fields are assigned directly, so they must be reachable from this package.
 */
package com.pribevan.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.MultipleViewPager;
import com.pribevan.xsb_news.R;

public class CommunityVideoHorizontalListActivity_ViewBinding implements Unbinder {
  private CommunityVideoHorizontalListActivity target;

  @UiThread
  public CommunityVideoHorizontalListActivity_ViewBinding(CommunityVideoHorizontalListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityVideoHorizontalListActivity_ViewBinding(CommunityVideoHorizontalListActivity target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_drag = Utils.findRequiredView(source, R.id.fl_drag, "field 'fl_drag'");
    target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", MultipleViewPager.class);
    target.lv_more = Utils.findRequiredViewAsType(source, R.id.lv_more, "field 'lv_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityVideoHorizontalListActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.fl_drag = null;
    target.vp_video = null;
    target.lv_more = null;
  }
}
