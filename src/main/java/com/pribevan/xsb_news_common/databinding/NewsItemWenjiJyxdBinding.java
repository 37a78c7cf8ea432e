/*
 * Declares the data-binding handle for the news_item_wenji_jyxd layout and exposes its
 * RoundTextView and RecyclerView as final fields. The static inflate overloads all end in
 * inflateInternal with that layout id, and the bind overloads end in ViewDataBinding.bind.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * NewsItemWenjiJyxdBindingImpl supplies the views through the protected constructor.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public abstract class NewsItemWenjiJyxdBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView jianyanTitle;

  @NonNull
  public final RecyclerView wenjiJianyanList;

  /**
   * Takes the views a subclass has already looked up and keeps them; _localFieldCount goes to the
   * base class unchanged.
   */
  protected NewsItemWenjiJyxdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView jianyanTitle, RecyclerView wenjiJianyanList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jianyanTitle = jianyanTitle;
    this.wenjiJianyanList = wenjiJianyanList;
  }

  /**
   * Inflates with no parent, so the result is detached and its root gets no parent layout params.
   */
  @NonNull
  public static NewsItemWenjiJyxdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root; when root is
   * given but not attached, it only supplies layout params.
   */
  @NonNull
  public static NewsItemWenjiJyxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWenjiJyxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemWenjiJyxdBinding>inflateInternal(inflater, R.layout.news_item_wenji_jyxd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsItemWenjiJyxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemWenjiJyxdBinding>inflateInternal(inflater, R.layout.news_item_wenji_jyxd, null, false, component);
  }

  /**
   * Wraps a view already inflated from news_item_wenji_jyxd; the cast in the overload below
   * assumes bind returns a binding for that layout.
   */
  public static NewsItemWenjiJyxdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemWenjiJyxdBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsItemWenjiJyxdBinding)bind(component, view, R.layout.news_item_wenji_jyxd);
  }
}
