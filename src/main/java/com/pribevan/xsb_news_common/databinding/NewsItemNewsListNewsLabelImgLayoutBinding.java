/*
 * Declares the data-binding base type for the label image layout, with public fields for the icon
 * and the content container. All inflate overloads pass the same layout resource to
 * ViewDataBinding.inflateInternal, and both bind overloads pass it to ViewDataBinding.bind. The
 * deprecated overloads accept an explicit component, while the others use DataBindingUtil's
 * default component. The fields are set by the constructor, which receives the views already
 * resolved.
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

import com.ruffian.library.widget.RConstraintLayout;
import com.pribevan.xsb_news_common.R;

public abstract class NewsItemNewsListNewsLabelImgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RConstraintLayout llContent;

  /**
   * _localFieldCount is passed through to ViewDataBinding and sets how many observable local
   * fields the binding tracks.
   */
  protected NewsItemNewsListNewsLabelImgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RConstraintLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.llContent = llContent;
  }

  @NonNull
  public static NewsItemNewsListNewsLabelImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemNewsListNewsLabelImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsItemNewsListNewsLabelImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding object, cast to this base type
    // through the type argument.
    return ViewDataBinding.<NewsItemNewsListNewsLabelImgLayoutBinding>inflateInternal(inflater, R.layout.news_item_news_list_news_label_img_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static NewsItemNewsListNewsLabelImgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewsItemNewsListNewsLabelImgLayoutBinding>inflateInternal(inflater, R.layout.news_item_news_list_news_label_img_layout, null, false, component);
  }

  public static NewsItemNewsListNewsLabelImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemNewsListNewsLabelImgLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout ID resolving to a binding of this type; bind returns whatever
    // binding the data-binding runtime finds for that layout.
    return (NewsItemNewsListNewsLabelImgLayoutBinding)bind(component, view, R.layout.news_item_news_list_news_label_img_layout);
  }
}
