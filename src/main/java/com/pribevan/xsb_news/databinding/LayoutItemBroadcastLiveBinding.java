/*
 * Gives typed access to the radio row's play mark, row layout and title, plus a bindable
 * LiveDetailBean behind getBean and the abstract setBean. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with layout_item_broadcast_live. Every bind overload ends in
 * ViewDataBinding.bind with the same layout. The shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.tvlive.bean.LiveDetailBean;
import com.pribevan.xsb_news.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * Binding for one radio channel row of the broadcast live list (layout_item_broadcast_live): the
 * channel name bound from {@code bean}, the playing mark and the bordered row.
 */
public abstract class LayoutItemBroadcastLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playState;

  /**
   * The RConstraintLayout found under its own id in the layout; it is a separate field from the
   * root view the binding holds.
   */
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @Bindable
  protected LiveDetailBean mBean;

  /**
   * Receives the three views found by the subclass, and passes _localFieldCount on as the number
   * of observed fields.
   */
  protected LayoutItemBroadcastLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playState, RConstraintLayout rootView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playState = playState;
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * Left abstract, so each concrete binding for this layout decides how the bean is stored and
   * applied.
   */
  public abstract void setBean(@Nullable LiveDetailBean bean);

  @Nullable
  public LiveDetailBean getBean() {
    return mBean;
  }

  /**
   * When attachToRoot is false, the row is not added to root, and root only lends layout params.
   */
  @NonNull
  public static LayoutItemBroadcastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBroadcastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemBroadcastLiveBinding>inflateInternal(inflater, R.layout.layout_item_broadcast_live, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemBroadcastLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBroadcastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no parent layout params.
    return ViewDataBinding.<LayoutItemBroadcastLiveBinding>inflateInternal(inflater, R.layout.layout_item_broadcast_live, null, false, component);
  }

  /**
   * Expects a view inflated from layout_item_broadcast_live.
   */
  public static LayoutItemBroadcastLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBroadcastLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this binding type.
    return (LayoutItemBroadcastLiveBinding)bind(component, view, R.layout.layout_item_broadcast_live);
  }
}
