package com.pribevan.xsb.settings.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.webview.BaseNativeWebView;
import com.pribevan.xsb.settings.R;

/**
 * ButterKnife binding of SettingWebActivity's @BindView fields, as the processor writes it.
 */
public class SettingWebActivity_ViewBinding implements Unbinder {
  private SettingWebActivity target;

  @UiThread
  public SettingWebActivity_ViewBinding(SettingWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingWebActivity_ViewBinding(SettingWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", BaseNativeWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.tvError = null;
    target.tvLoad = null;
    target.group = null;
  }
}
