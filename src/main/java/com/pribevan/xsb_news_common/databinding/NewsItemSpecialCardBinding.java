/*
 * Data-binding base type for the news_item_special_card layout, exposing its RecyclerView and
 * RRImageView. A concrete subclass supplies the actual view instances to the protected
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * The bind overloads go through ViewDataBinding.bind, which uses the layout id to pick the binding
 * class. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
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

import com.lorvivan.view.RRImageView;
import com.pribevan.xsb_news_common.R;

public abstract class NewsItemSpecialCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RRImageView thumb;

  /**
   * _localFieldCount sizes the base class's tracking of observed fields; the implementation passes
   * zero.
   */
  protected NewsItemSpecialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RRImageView thumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.thumb = thumb;
  }

  @NonNull
  public static NewsItemSpecialCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so any adapters registered there apply to this
    // layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemSpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the root is returned without being added to any
    // container.
    return ViewDataBinding.<NewsItemSpecialCardBinding>inflateInternal(inflater, R.layout.news_item_special_card, null, false, component);
  }

  @NonNull
  public static NewsItemSpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemSpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<NewsItemSpecialCardBinding>inflateInternal(inflater, R.layout.news_item_special_card, root, attachToRoot, component);
  }

  public static NewsItemSpecialCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemSpecialCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding class to build for the given
    // view; the cast relies on that class being a subtype of this one.
    return (NewsItemSpecialCardBinding)bind(component, view, R.layout.news_item_special_card);
  }
}
