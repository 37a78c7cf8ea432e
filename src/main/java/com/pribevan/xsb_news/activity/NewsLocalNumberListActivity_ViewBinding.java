/*
 * Binds four fields of the local-number list screen from its window, two of them optional, and
 * nulls all four on unbind, which may run only once.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

/**
 * Binds the local numbers' list: the pager and the loading view (optional) and the two tab strip
 * stubs (required).
 */
public class NewsLocalNumberListActivity_ViewBinding implements Unbinder {
  private NewsLocalNumberListActivity target;

  @UiThread
  public NewsLocalNumberListActivity_ViewBinding(NewsLocalNumberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsLocalNumberListActivity_ViewBinding(NewsLocalNumberListActivity target, View source) {
    this.target = target;

    // An optional lookup leaves the field null instead of throwing when the layout lacks the id,
    // so mvp_news and lv_loading have to be checked before use. A view of the wrong class still
    // fails.
    target.mvp_news = Utils.findOptionalViewAsType(source, R.id.mvp_news, "field 'mvp_news'", ViewPager.class);
    target.lv_loading = Utils.findOptionalViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    // Both stubs are required here, so every layout used for this screen has to carry both ids.
    target.vs_tabImgBg = Utils.findRequiredViewAsType(source, R.id.vs_tabImgBg, "field 'vs_tabImgBg'", ViewStub.class);
    target.vs_tabNoImgBg = Utils.findRequiredViewAsType(source, R.id.vs_tabNoImgBg, "field 'vs_tabNoImgBg'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLocalNumberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvp_news = null;
    target.lv_loading = null;
    target.vs_tabImgBg = null;
    target.vs_tabNoImgBg = null;
  }
}
