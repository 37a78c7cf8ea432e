/*
 * Abstract data binding for the one-image item layout, exposing its single ImageView. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * resource id. The library then builds the concrete binding for that layout, and the result is
 * cast back to this type. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news_common.R;

public abstract class NewsItemNewsListOneItemImgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * Subclasses pass the image view they have already located; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected NewsItemNewsListOneItemImgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static NewsItemNewsListOneItemImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemNewsListOneItemImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemNewsListOneItemImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules, so a null root leaves the inflated view
    // unattached.
    return ViewDataBinding.<NewsItemNewsListOneItemImgLayoutBinding>inflateInternal(inflater, R.layout.news_item_news_list_one_item_img_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsItemNewsListOneItemImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewsItemNewsListOneItemImgLayoutBinding>inflateInternal(inflater, R.layout.news_item_news_list_one_item_img_layout, null, false, component);
  }

  public static NewsItemNewsListOneItemImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemNewsListOneItemImgLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the layout id decides which
    // binding class is built.
    return (NewsItemNewsListOneItemImgLayoutBinding)bind(component, view, R.layout.news_item_news_list_one_item_img_layout);
  }
}
