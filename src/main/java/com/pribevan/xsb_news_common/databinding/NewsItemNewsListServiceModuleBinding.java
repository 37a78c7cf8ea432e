/*
 * Abstract data binding for the service-module list item, exposing a RecyclerView and a
 * NewsHeadView. All inflate and bind overloads pass this layout's resource id to ViewDataBinding's
 * inflateInternal or bind, which build the concrete binding for that layout. The forms without a
 * component argument supply DataBindingUtil's default component first.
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

public abstract class NewsItemNewsListServiceModuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentrecycle;

  @NonNull
  public final NewsHeadView headView;

  /**
   * Subclasses supply both views already resolved; this class only stores them and forwards the
   * rest to ViewDataBinding.
   */
  protected NewsItemNewsListServiceModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contentrecycle, NewsHeadView headView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentrecycle = contentrecycle;
    this.headView = headView;
  }

  @NonNull
  public static NewsItemNewsListServiceModuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemNewsListServiceModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemNewsListServiceModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true and root is non-null, as with
    // LayoutInflater.
    return ViewDataBinding.<NewsItemNewsListServiceModuleBinding>inflateInternal(inflater, R.layout.news_item_news_list_service_module, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsItemNewsListServiceModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewsItemNewsListServiceModuleBinding>inflateInternal(inflater, R.layout.news_item_news_list_service_module, null, false, component);
  }

  public static NewsItemNewsListServiceModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemNewsListServiceModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout, since the layout id decides which
    // binding class is created.
    return (NewsItemNewsListServiceModuleBinding)bind(component, view, R.layout.news_item_news_list_service_module);
  }
}
