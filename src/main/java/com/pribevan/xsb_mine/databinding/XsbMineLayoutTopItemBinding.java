/*
 * Gives typed access to the views of the xsb_mine_layout_top_item layout through the data-binding
 * framework: an abstract holder for a banner pager, its indicator and the rounded container, plus
 * static factories that inflate or bind that layout. The non-deprecated factories pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the layout
 * id to ViewDataBinding, so the framework picks the concrete subclass that comes back.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.pribevan.xsb_mine.R;

public abstract class XsbMineLayoutTopItemBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final BannerViewPager itemBanner;

  @NonNull
  public final RConstraintLayout layoutTopItem;

  /**
   * Only subclasses reach this constructor. The three view fields are assigned once from views
   * that were already located and never change, so each instance stays tied to one inflated view
   * tree.
   */
  protected XsbMineLayoutTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicator, BannerViewPager itemBanner, RConstraintLayout layoutTopItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.itemBanner = itemBanner;
    this.layoutTopItem = layoutTopItem;
  }

  /**
   * attachToRoot has LayoutInflater's meaning: when true, the inflated layout is added to root;
   * when false, root only supplies layout parameters.
   */
  @NonNull
  public static XsbMineLayoutTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XsbMineLayoutTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from xsb_mine_layout_top_item, because the two-argument overload casts the
   * framework's result to this type.
   */
  public static XsbMineLayoutTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XsbMineLayoutTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.xsb_mine_layout_top_item tells the framework which binding class to build for the
    // inflated tree.
    return ViewDataBinding.<XsbMineLayoutTopItemBinding>inflateInternal(inflater, R.layout.xsb_mine_layout_top_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static XsbMineLayoutTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XsbMineLayoutTopItemBinding>inflateInternal(inflater, R.layout.xsb_mine_layout_top_item, null, false, component);
  }

  @Deprecated
  public static XsbMineLayoutTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (XsbMineLayoutTopItemBinding)bind(component, view, R.layout.xsb_mine_layout_top_item);
  }
}
