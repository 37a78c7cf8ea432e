/*
 * Exposes the two views of one task tile, an ImageView and a TextView, and offers static factories
 * that inflate the layout or wrap a view that already exists. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component. Those pass this layout's id to ViewDataBinding, which returns the binding. Subclasses
 * hand both views up through the protected constructor.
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
 * Base binding for the xsb_mine_bottom_common_point_mall_reclcyer_item layout:
 * one task of the point-mall task grid (MallViewHolder): its icon and name.
 * The views are final fields set once at construction.
 */
public abstract class XsbMineBottomCommonPointMallReclcyerItemBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so a caller can hold it for as long as the binding
   * lives.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is how many observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected XsbMineBottomCommonPointMallReclcyerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  /**
   * attachToRoot true adds the new view to root; with false, root only lends its layout params.
   */
  @NonNull
  public static XsbMineBottomCommonPointMallReclcyerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the XML layout params on the root are ignored and the view comes back
   * detached.
   */
  @NonNull
  public static XsbMineBottomCommonPointMallReclcyerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated, which must come from this layout.
   */
  public static XsbMineBottomCommonPointMallReclcyerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XsbMineBottomCommonPointMallReclcyerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XsbMineBottomCommonPointMallReclcyerItemBinding>inflateInternal(inflater, R.layout.xsb_mine_bottom_common_point_mall_reclcyer_item, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and no attach.
   */
  @Deprecated
  @NonNull
  public static XsbMineBottomCommonPointMallReclcyerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XsbMineBottomCommonPointMallReclcyerItemBinding>inflateInternal(inflater, R.layout.xsb_mine_bottom_common_point_mall_reclcyer_item, null, false, component);
  }

  @Deprecated
  public static XsbMineBottomCommonPointMallReclcyerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class reject a view that was not inflated from this layout.
    return (XsbMineBottomCommonPointMallReclcyerItemBinding)bind(component, view, R.layout.xsb_mine_bottom_common_point_mall_reclcyer_item);
  }
}
