/*
 * Looks up each NewsTabFragment view by id inside the given root, stores it in the fragment's
 * field, and clears those fields again on unbind. The target reference held here is both the
 * fragment to clear and the guard against a second unbind. It is nulled before the fields are, so
 * a repeat call throws.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.xsb_news.R;

/**
 * Binds the NewsTabFragment fields (all optional: the channel layouts differ in which of them they
 * hold). Subclasses without their own binding use this one.
 */
public class NewsTabFragment_ViewBinding implements Unbinder {
  private NewsTabFragment target;

  @UiThread
  public NewsTabFragment_ViewBinding(NewsTabFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout has no such id, so fragment code
    // must null-check any of these fields before use. A view with the id but of another class
    // still throws.
    target.npv_placeHolder = Utils.findOptionalViewAsType(source, R.id.npv_placeHolder, "field 'npv_placeHolder'", NewsListPlaceholderView.class);
    target.lv_loading = Utils.findOptionalViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    target.vs_web = Utils.findOptionalViewAsType(source, R.id.vs_web, "field 'vs_web'", ViewStub.class);
    target.xrv_news_tab = Utils.findOptionalViewAsType(source, R.id.xrv_news_tab, "field 'xrv_news_tab'", XRecyclerView.class);
    target.fl_recylerView = Utils.findOptionalViewAsType(source, R.id.fl_recylerView, "field 'fl_recylerView'", FrameLayout.class);
    target.fl_tab = Utils.findOptionalViewAsType(source, R.id.fl_tab, "field 'fl_tab'", FrameLayout.class);
    target.mvp_news = Utils.findOptionalViewAsType(source, R.id.mvp_news, "field 'mvp_news'", ViewPager.class);
    target.vs_homeTabFragment = Utils.findOptionalViewAsType(source, R.id.vs_homeTabFragment, "field 'vs_homeTabFragment'", ViewStub.class);
    target.vs_secondTabFragment = Utils.findOptionalViewAsType(source, R.id.vs_secondTabFragment, "field 'vs_secondTabFragment'", ViewStub.class);
  }

  /**
   * Subclass bindings must call this after clearing their own fields, as the QuKan binding does.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npv_placeHolder = null;
    target.lv_loading = null;
    target.vs_web = null;
    target.xrv_news_tab = null;
    target.fl_recylerView = null;
    target.fl_tab = null;
    target.mvp_news = null;
    target.vs_homeTabFragment = null;
    target.vs_secondTabFragment = null;
  }
}
