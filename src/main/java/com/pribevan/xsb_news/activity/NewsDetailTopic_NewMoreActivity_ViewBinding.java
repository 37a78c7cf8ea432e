/*
 * Adds the pager, tab strip, collapsing toolbar and optional loading view of the more-style topic
 * activity on top of the NewActivity binding, so one binding object fills fields declared at three
 * levels. The constructors and unbind chain to the parent, binding the parent's fields first and
 * clearing them last.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_news.R;

public class NewsDetailTopic_NewMoreActivity_ViewBinding extends NewsDetailTopic_NewActivity_ViewBinding {
  private NewsDetailTopic_NewMoreActivity target;

  @UiThread
  public NewsDetailTopic_NewMoreActivity_ViewBinding(NewsDetailTopic_NewMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailTopic_NewMoreActivity_ViewBinding(NewsDetailTopic_NewMoreActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mvp_news = Utils.findRequiredViewAsType(source, R.id.mvp_news, "field 'mvp_news'", ViewPager.class);
    target.vtl_vTab = Utils.findRequiredViewAsType(source, R.id.vtl_vTab, "field 'vtl_vTab'", ViewPagerTabLayout.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    // The only optional lookup here; it matches the @Nullable field and leaves it null when the
    // layout has no loading view, which initView checks.
    target.lv_loading = Utils.findOptionalViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    NewsDetailTopic_NewMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvp_news = null;
    target.vtl_vTab = null;
    target.toolbar_layout = null;
    target.lv_loading = null;

    // Runs the parent's unbind last, so its listeners and fields are released after these four
    // fields are cleared.
    super.unbind();
  }
}
