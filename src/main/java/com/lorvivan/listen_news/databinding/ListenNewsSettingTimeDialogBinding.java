/*
 * Exposes the custom-time picker's views: two images, four RRTextView texts and two WheelPicker
 * wheels, plus inflate and bind factories for listen_news_setting_time_dialog.
 */
package com.lorvivan.listen_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;

/**
 * The custom stop-time picker: hours and minutes wheels (the order ListenNewsSettingTimeDialogBindingImpl passes).
 */
public abstract class ListenNewsSettingTimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final com.lorvivan.view.RRTextView confirm;

  @NonNull
  public final android.widget.ImageView fg;

  @NonNull
  public final com.lorvivan.view.RRTextView muitue;

  @NonNull
  public final com.lorvivan.view.RRTextView time;

  @NonNull
  public final com.lorvivan.view.RRTextView title;

  /**
   * wheelleft and wheelright share a type, so only the field tells them apart; swapping the
   * constructor arguments would swap the wheels with no error.
   */
  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker wheelleft;

  @NonNull
  public final com.aigestudio.wheelpicker.WheelPicker wheelright;

  /**
   * Takes eight views in the declared field order, all final and expected non-null; the repeated
   * types mean swapped arguments are not caught.
   */
  protected ListenNewsSettingTimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, com.lorvivan.view.RRTextView confirm, android.widget.ImageView fg, com.lorvivan.view.RRTextView muitue, com.lorvivan.view.RRTextView time, com.lorvivan.view.RRTextView title, com.aigestudio.wheelpicker.WheelPicker wheelleft, com.aigestudio.wheelpicker.WheelPicker wheelright) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.fg = fg;
    this.muitue = muitue;
    this.time = time;
    this.title = title;
    this.wheelleft = wheelleft;
    this.wheelright = wheelright;
  }

  /**
   * Inflates with the app-wide default component; pass a parent to get its layout parameters, and
   * attachToRoot true to add the view to it.
   */
  @NonNull
  public static ListenNewsSettingTimeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ListenNewsSettingTimeDialogBinding>inflateInternal(inflater, R.layout.listen_news_setting_time_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout, not attached and without a parent.
   */
  @NonNull
  public static ListenNewsSettingTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ListenNewsSettingTimeDialogBinding>inflateInternal(inflater, R.layout.listen_news_setting_time_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from listen_news_setting_time_dialog.
   */
  public static ListenNewsSettingTimeDialogBinding bind(@NonNull View view) {
    return (ListenNewsSettingTimeDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.listen_news_setting_time_dialog);
  }
}
