/*
 * Declares the data-binding type for the news_item_news_list_service_module_two layout and exposes
 * its RecyclerView and NewsHeadView as final fields that are set once in the constructor. The
 * static factories all end in one of two base-class calls: bind(component, view, layoutId) for an
 * existing view, or inflateInternal for a new one. The overloads without a component just pass
 * DataBindingUtil.getDefaultComponent(). Callers reach the concrete subclass only through these
 * factories and the two public fields.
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

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

public abstract class NewsItemNewsListServiceModuleTwoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentrecycle;

  @NonNull
  public final NewsHeadView headView;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The two
   * views arrive from the subclass after it has already located them.
   */
  protected NewsItemNewsListServiceModuleTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contentrecycle, NewsHeadView headView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentrecycle = contentrecycle;
    this.headView = headView;
  }

  public static NewsItemNewsListServiceModuleTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemNewsListServiceModuleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemNewsListServiceModuleTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the base call creates, so this cast holds only for a
    // view inflated from this layout.
    return (NewsItemNewsListServiceModuleTwoBinding)bind(component, view, R.layout.news_item_news_list_service_module_two);
  }

  @Deprecated
  @NonNull
  public static NewsItemNewsListServiceModuleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewsItemNewsListServiceModuleTwoBinding)inflateInternal(inflater, R.layout.news_item_news_list_service_module_two, root, attachToRoot, component);
  }

  @NonNull
  public static NewsItemNewsListServiceModuleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemNewsListServiceModuleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the root is created detached and gets no layout
    // params derived from a parent.
    return (NewsItemNewsListServiceModuleTwoBinding)inflateInternal(inflater, R.layout.news_item_news_list_service_module_two, null, false, component);
  }
}
