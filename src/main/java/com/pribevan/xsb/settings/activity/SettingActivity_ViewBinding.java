/*
 * Looks up the activity's three SettingView rows and its logout TextView by id inside a given root
 * view and stores them in the activity's fields, and unbind() clears them again. Each lookup is
 * required, so a missing or wrongly typed view fails at construction.
 */
package com.pribevan.xsb.settings.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settingview.SettingView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mSettingView1 = Utils.findRequiredViewAsType(source, R.id.setting_view_1, "field 'mSettingView1'", SettingView.class);
    target.mSettingView2 = Utils.findRequiredViewAsType(source, R.id.setting_view_2, "field 'mSettingView2'", SettingView.class);
    target.mSettingView3 = Utils.findRequiredViewAsType(source, R.id.setting_view_3, "field 'mSettingView3'", SettingView.class);
    target.mLogoutBtn = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'mLogoutBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingView1 = null;
    target.mSettingView2 = null;
    target.mSettingView3 = null;
    target.mLogoutBtn = null;
  }
}
