/*
 * Looks up six views by id and stores them in fields of a BaseWebActivity, then clears those
 * fields again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches any root it is given. Each lookup is optional, so a layout
 * that lacks one of these ids leaves that field null instead of failing. unbind can run once only:
 * it drops the target first, so a second call throws IllegalStateException.
 */
package com.pribevan.web;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

/**
 * Binds BaseWebActivity's optional views (the web view, its progress bar, loading and error
 * views, and their parents); the web screens' bindings extend it.
 */
public class BaseWebActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings are already cleared.
   */
  private BaseWebActivity target;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    this.target = target;

    target.bwv_news_tab = Utils.findOptionalViewAsType(source, R.id.bwv_news_tab, "field 'bwv_news_tab'", BaseWebView.class);
    target.pb_load = Utils.findOptionalViewAsType(source, R.id.pb_load, "field 'pb_load'", ProgressBar.class);
    target.lv_loading = Utils.findOptionalViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    target.flWebParent = Utils.findOptionalViewAsType(source, R.id.flWebParent, "field 'flWebParent'", ViewGroup.class);
    target.tv_webError = Utils.findOptionalViewAsType(source, R.id.tv_webError, "field 'tv_webError'", TextView.class);
    target.ll_webContent = Utils.findOptionalViewAsType(source, R.id.ll_webContent, "field 'll_webContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bwv_news_tab = null;
    target.pb_load = null;
    target.lv_loading = null;
    target.flWebParent = null;
    target.tv_webError = null;
    target.ll_webContent = null;
  }
}
