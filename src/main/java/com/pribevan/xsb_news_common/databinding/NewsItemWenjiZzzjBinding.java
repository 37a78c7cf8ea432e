/*
 * Declares the abstract data-binding class for the news_item_wenji_zzzj layout, exposing its
 * RecyclerView list and RelativeLayout title as final fields. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id. bind goes through ViewDataBinding.bind,
 * which picks the concrete subclass registered for the layout, and casts the result back. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_news_common.R;

public abstract class NewsItemWenjiZzzjBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView zzzjList;

  @NonNull
  public final RelativeLayout zzzjTitle;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. The view
   * arguments arrive already resolved by the subclass.
   */
  protected NewsItemWenjiZzzjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView zzzjList, RelativeLayout zzzjTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zzzjList = zzzjList;
    this.zzzjTitle = zzzjTitle;
  }

  @NonNull
  public static NewsItemWenjiZzzjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemWenjiZzzjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemWenjiZzzjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and attachToRoot goes straight to the
    // inflater rather than to a separate addView.
    return ViewDataBinding.<NewsItemWenjiZzzjBinding>inflateInternal(inflater, R.layout.news_item_wenji_zzzj, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsItemWenjiZzzjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemWenjiZzzjBinding>inflateInternal(inflater, R.layout.news_item_wenji_zzzj, null, false, component);
  }

  public static NewsItemWenjiZzzjBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemWenjiZzzjBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id maps to a subclass of this type. The result is not
    // null-checked, so a view from another layout fails here.
    return (NewsItemWenjiZzzjBinding)bind(component, view, R.layout.news_item_wenji_zzzj);
  }
}
