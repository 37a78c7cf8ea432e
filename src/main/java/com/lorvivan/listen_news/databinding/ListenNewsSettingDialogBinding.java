/*
 * Holds the views of the stop-timer sheet, a close image and five RRTextView options, and inflates
 * or binds its layout through DataBindingUtil's default component.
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
 * The stop-timer sheet: off, after the current item, 15 or 30 minutes, a custom time.
 */
public abstract class ListenNewsSettingDialogBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final com.lorvivan.view.RRTextView nostart;

  @NonNull
  public final com.lorvivan.view.RRTextView playcurrent;

  @NonNull
  public final com.lorvivan.view.RRTextView playcustomize;

  @NonNull
  public final com.lorvivan.view.RRTextView playfifteen;

  @NonNull
  public final com.lorvivan.view.RRTextView playthirty;

  /**
   * Parameters follow the declared field order, not the id order, so the subclass passes its sixth
   * slot, playcustomize, fourth.
   */
  protected ListenNewsSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, com.lorvivan.view.RRTextView nostart, com.lorvivan.view.RRTextView playcurrent, com.lorvivan.view.RRTextView playcustomize, com.lorvivan.view.RRTextView playfifteen, com.lorvivan.view.RRTextView playthirty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.nostart = nostart;
    this.playcurrent = playcurrent;
    this.playcustomize = playcustomize;
    this.playfifteen = playfifteen;
    this.playthirty = playthirty;
  }

  /**
   * A null root means no parent to take layout parameters from, and attachToRoot only has an
   * effect when a root is given.
   */
  @NonNull
  public static ListenNewsSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ListenNewsSettingDialogBinding>inflateInternal(inflater, R.layout.listen_news_setting_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListenNewsSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ListenNewsSettingDialogBinding>inflateInternal(inflater, R.layout.listen_news_setting_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for the root view of listen_news_setting_dialog; the default component is null if none
   * was set.
   */
  public static ListenNewsSettingDialogBinding bind(@NonNull View view) {
    return (ListenNewsSettingDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.listen_news_setting_dialog);
  }
}
