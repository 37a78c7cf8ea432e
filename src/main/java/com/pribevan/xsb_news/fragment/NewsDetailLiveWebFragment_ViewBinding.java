/*
 * Looks up the web tab's views in the inflated source, sets them on the fragment, and nulls them
 * on unbind. Each binding serves one bind and one unbind.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

/**
 * Binds the live web tab's web view (required), its loading view and progress bar (both optional).
 */
public class NewsDetailLiveWebFragment_ViewBinding implements Unbinder {
  private NewsDetailLiveWebFragment target;

  @UiThread
  public NewsDetailLiveWebFragment_ViewBinding(NewsDetailLiveWebFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or if the view is not a BaseWebView.
    target.bwv_news_tab = Utils.findRequiredViewAsType(source, R.id.bwv_news_tab, "field 'bwv_news_tab'", BaseWebView.class);
    // These two stay null when the layout lacks them, so the fragment must check them before use.
    target.lv_loading = Utils.findOptionalViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    target.pb_load = Utils.findOptionalViewAsType(source, R.id.pb_load, "field 'pb_load'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailLiveWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bwv_news_tab = null;
    target.lv_loading = null;
    target.pb_load = null;
  }
}
