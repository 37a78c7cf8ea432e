/*
 * Declares the typed view fields of the dajianghao item layout on top of ViewDataBinding and sends
 * inflation and binding through the data-binding runtime instead of looking views up itself. It
 * holds thirteen view references, filled only through the protected constructor by a subclass such
 * as DajianghaoItemLayoutBindingImpl. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller pass a binding
 * component. Each path resolves R.layout.dajianghao_item_layout to the concrete binding.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.CustomSwipeRefreshLayout;
import com.melnefen.torvitix.view.banner.AdvertListImageBanner;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

import me.jingbin.library.ByRecyclerView;

/**
 * The class is abstract, so instances come only from inflate or bind, which return whatever
 * subclass the runtime creates for this layout.
 */
public abstract class DajianghaoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdvertListImageBanner advertListBannerId;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RoundedImageView bg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CustormListTextTitle more;

  @NonNull
  public final ByRecyclerView originallist;

  @NonNull
  public final ImageView rqhbg;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomSwipeRefreshLayout swipeId;

  @NonNull
  public final DslTabLayout tablayout;

  @NonNull
  public final ViewPager tabpager;

  @NonNull
  public final CustormListTextTitle title;

  @NonNull
  public final ImageView zwhbg;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The shown subclass
   * passes 0.
   */
  protected DajianghaoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvertListImageBanner advertListBannerId, AppBarLayout appbar, RoundedImageView bg,
      CollapsingToolbarLayout collapsingToolbarLayout, CustormListTextTitle more,
      ByRecyclerView originallist, ImageView rqhbg, Space space, CustomSwipeRefreshLayout swipeId,
      DslTabLayout tablayout, ViewPager tabpager, CustormListTextTitle title, ImageView zwhbg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertListBannerId = advertListBannerId;
    this.appbar = appbar;
    this.bg = bg;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.more = more;
    this.originallist = originallist;
    this.rqhbg = rqhbg;
    this.space = space;
    this.swipeId = swipeId;
    this.tablayout = tablayout;
    this.tabpager = tabpager;
    this.title = title;
    this.zwhbg = zwhbg;
  }

  @NonNull
  public static DajianghaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is unattached and has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DajianghaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null root with false means the view is inflated standalone.
    return ViewDataBinding.<DajianghaoItemLayoutBinding>inflateInternal(inflater, R.layout.dajianghao_item_layout, null, false, _bindingComponent);
  }

  @NonNull
  public static DajianghaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the runtime attaches the inflated view to root, unlike the
    // ViewBinding classes that call addView themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DajianghaoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DajianghaoItemLayoutBinding>inflateInternal(inflater, R.layout.dajianghao_item_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * view must be the root of this layout, because the layout id decides which binding is built.
   */
  public static DajianghaoItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DajianghaoItemLayoutBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it. Passing a view from
    // another layout would yield a different binding class and fail this cast.
    return (DajianghaoItemLayoutBinding)bind(_bindingComponent, view, R.layout.dajianghao_item_layout);
  }
}
