/*
 * Exposes the speed dialog layout's close, fg, title and six speed views as final fields set once
 * by a subclass constructor. Every inflate overload ends in inflateInternal with
 * R.layout.listen_news_speed_dialog. Every bind overload ends in ViewDataBinding.bind with the
 * same layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lorvivan.listen_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;
import com.lorvivan.view.RRTextView;

/**
 * Abstract, so instances come from inflateInternal or bind, which construct the concrete subclass.
 */
public abstract class ListenNewsSpeedDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView fg;

  /**
   * speed1 to speed6 are six separate option views, not a list, so code that handles all six must
   * name each one.
   */
  @NonNull
  public final RRTextView speed1;

  @NonNull
  public final RRTextView speed2;

  @NonNull
  public final RRTextView speed3;

  @NonNull
  public final RRTextView speed4;

  @NonNull
  public final RRTextView speed5;

  @NonNull
  public final RRTextView speed6;

  @NonNull
  public final RRTextView title;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the concrete subclass passes 0.
   */
  protected ListenNewsSpeedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView fg, RRTextView speed1, RRTextView speed2, RRTextView speed3,
      RRTextView speed4, RRTextView speed5, RRTextView speed6, RRTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.fg = fg;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.speed5 = speed5;
    this.speed6 = speed6;
    this.title = title;
  }

  @NonNull
  public static ListenNewsSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListenNewsSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListenNewsSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource into root when attachToRoot is true and
    // returns the typed binding.
    return ViewDataBinding.<ListenNewsSpeedDialogBinding>inflateInternal(inflater, R.layout.listen_news_speed_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListenNewsSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's XML layout parameters have no parent to be generated
    // against.
    return ViewDataBinding.<ListenNewsSpeedDialogBinding>inflateInternal(inflater, R.layout.listen_news_speed_dialog, null, false, component);
  }

  public static ListenNewsSpeedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListenNewsSpeedDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a generic binding for the given
    // layout ID.
    return (ListenNewsSpeedDialogBinding)bind(component, view, R.layout.listen_news_speed_dialog);
  }
}
