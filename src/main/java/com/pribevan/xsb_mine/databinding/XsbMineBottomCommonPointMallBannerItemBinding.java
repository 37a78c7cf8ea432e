/*
 * Exposes the two views of one banner page, a TextView and an ImageView, and offers static
 * factories that either inflate the layout or wrap a view that already exists. The short inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated overloads that
 * take a component. Those hand this layout's id to ViewDataBinding, which returns the binding.
 * Subclasses supply both views through the protected constructor.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_mine.R;

/**
 * Base binding for the xsb_mine_bottom_common_point_mall_banner_item layout:
 * one page of the point-mall banner (MallViewHolder): the goods picture and its title.
 * The views are final fields set once at construction.
 */
public abstract class XsbMineBottomCommonPointMallBannerItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so a caller may keep the reference for the
   * binding's whole life.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  /**
   * The local field count is the number of observable fields the binding watches; the concrete
   * subclass passes 0.
   */
  protected XsbMineBottomCommonPointMallBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static XsbMineBottomCommonPointMallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout params written on the root in XML are not applied and
   * the view stays detached.
   */
  @NonNull
  public static XsbMineBottomCommonPointMallBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated; it must come from this layout.
   */
  public static XsbMineBottomCommonPointMallBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XsbMineBottomCommonPointMallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XsbMineBottomCommonPointMallBannerItemBinding>inflateInternal(inflater, R.layout.xsb_mine_bottom_common_point_mall_banner_item, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static XsbMineBottomCommonPointMallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XsbMineBottomCommonPointMallBannerItemBinding>inflateInternal(inflater, R.layout.xsb_mine_bottom_common_point_mall_banner_item, null, false, component);
  }

  @Deprecated
  public static XsbMineBottomCommonPointMallBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class reject a view that was not inflated from this layout.
    return (XsbMineBottomCommonPointMallBannerItemBinding)bind(component, view, R.layout.xsb_mine_bottom_common_point_mall_banner_item);
  }
}
