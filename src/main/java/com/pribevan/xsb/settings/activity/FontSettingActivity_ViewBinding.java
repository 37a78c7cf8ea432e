package com.pribevan.xsb.settings.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.xsb.choiceview.SingleChoiceView;
import com.pribevan.xsb.settings.R;

/**
 * Binds the two choice lists, the font title and the divider of FontSettingActivity, by the ids of
 * settings_activity_font_settings (as SettingActivity_ViewBinding binds by its layout's ids).
 */
public class FontSettingActivity_ViewBinding implements Unbinder {
  private FontSettingActivity target;

  @UiThread
  public FontSettingActivity_ViewBinding(FontSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontSettingActivity_ViewBinding(FontSettingActivity target, View source) {
    this.target = target;

    target.mFontSizeChoiceView = Utils.findRequiredViewAsType(source, R.id.font_size_choice_view, "field 'mFontSizeChoiceView'", SingleChoiceView.class);
    target.mFontTitle = Utils.findRequiredView(source, R.id.tv_font_title, "field 'mFontTitle'");
    target.mFontChoiceView = Utils.findRequiredViewAsType(source, R.id.font_choice_view, "field 'mFontChoiceView'", SingleChoiceView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontSizeChoiceView = null;
    target.mFontTitle = null;
    target.mFontChoiceView = null;
    target.mDivider = null;
  }
}
