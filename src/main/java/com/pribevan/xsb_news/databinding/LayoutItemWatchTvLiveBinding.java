/*
 * Gives typed access to the TV cell's play mark, picture and title, plus a bindable LiveDetailBean
 * read through getBean and written through the abstract setBean. The inflate overloads end in
 * ViewDataBinding.inflateInternal with layout_item_watch_tv_live. The bind overloads end in
 * ViewDataBinding.bind with that layout. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for one TV channel cell of the watch TV live grid (layout_item_watch_tv_live): the
 * channel picture, its name bound from {@code bean}, and the playing mark.
 */
public abstract class LayoutItemWatchTvLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playState;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @Bindable
  protected LiveDetailBean mBean;

  /**
   * Takes the play mark, picture and title views found by the subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutItemWatchTvLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playState, ImageView thumb, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playState = playState;
    this.thumb = thumb;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding for this layout supplies how a bean is stored and applied.
   */
  public abstract void setBean(@Nullable LiveDetailBean bean);

  @Nullable
  public LiveDetailBean getBean() {
    return mBean;
  }

  /**
   * attachToRoot false keeps the cell out of root, which then only supplies layout params.
   */
  @NonNull
  public static LayoutItemWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemWatchTvLiveBinding>inflateInternal(inflater, R.layout.layout_item_watch_tv_live, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the cell is inflated detached, without parent layout params.
    return ViewDataBinding.<LayoutItemWatchTvLiveBinding>inflateInternal(inflater, R.layout.layout_item_watch_tv_live, null, false, component);
  }

  /**
   * The view has to be one inflated from layout_item_watch_tv_live.
   */
  public static LayoutItemWatchTvLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemWatchTvLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this binding type.
    return (LayoutItemWatchTvLiveBinding)bind(component, view, R.layout.layout_item_watch_tv_live);
  }
}
