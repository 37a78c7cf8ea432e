/*
 * Extends the NewsTabFragment binding with the web tab's page and progress bar. The constructor
 * binds the parent's fields first, and unbind clears this level before calling the parent's
 * unbind.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

/**
 * Binds the web home tab's page and its progress bar (both required), after the NewsTabFragment
 * fields.
 */
public class HomeNewsWebTabFragment_ViewBinding extends NewsTabFragment_ViewBinding {
  /**
   * Kept apart from the parent binding's own target, so each level can detect a repeated unbind on
   * its own.
   */
  private HomeNewsWebTabFragment target;

  @UiThread
  public HomeNewsWebTabFragment_ViewBinding(HomeNewsWebTabFragment target, View source) {
    super(target, source);

    this.target = target;

    target.bwv_news_tab = Utils.findRequiredViewAsType(source, R.id.bwv_news_tab, "field 'bwv_news_tab'", BaseWebView.class);
    target.pb_load = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pb_load'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeNewsWebTabFragment target = this.target;
    // A repeated unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bwv_news_tab = null;
    target.pb_load = null;

    // Runs last, so the parent clears its fields only after this level has released its own.
    super.unbind();
  }
}
