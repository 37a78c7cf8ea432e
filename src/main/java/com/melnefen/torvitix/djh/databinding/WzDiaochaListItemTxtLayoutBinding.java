/*
 * Holds a news list row's views and the news list bean bound to them. The views are two
 * ImageViews, a Space and four CustormListTextTitle views, and the bean is kept in mItem. Unlike
 * the picture row binding, it has no RoundedImageView field. Every static bind and inflate
 * overload ends in the library with the wz_diaocha_list_item_txt_layout resource. The short
 * overloads add DataBindingUtil's default component. setItem is left to a subclass, which stores
 * the bean and schedules the rebind.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.wz.WzNewsListBean;

public abstract class WzDiaochaListItemTxtLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final CustormListTextTitle seenumber;

  @NonNull
  public final Space space;

  @NonNull
  public final CustormListTextTitle time;

  @NonNull
  public final CustormListTextTitle title;

  @NonNull
  public final CustormListTextTitle zannumber;

  @Bindable
  protected WzNewsListBean mItem;

  /**
   * Receives the views already found in the inflated hierarchy. _localFieldCount goes straight to
   * the base class.
   */
  protected WzDiaochaListItemTxtLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon1, ImageView icon2, CustormListTextTitle seenumber,
      Space space, CustormListTextTitle time, CustormListTextTitle title,
      CustormListTextTitle zannumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.seenumber = seenumber;
    this.space = space;
    this.time = time;
    this.title = title;
    this.zannumber = zannumber;
  }

  public abstract void setItem(@Nullable WzNewsListBean item);

  @Nullable
  public WzNewsListBean getItem() {
    return mItem;
  }

  /**
   * Expects a view inflated from wz_diaocha_list_item_txt_layout. The library result is cast to
   * this type.
   */
  public static WzDiaochaListItemTxtLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WzDiaochaListItemTxtLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WzDiaochaListItemTxtLayoutBinding)bind(component, view, R.layout.wz_diaocha_list_item_txt_layout);
  }

  @NonNull
  public static WzDiaochaListItemTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WzDiaochaListItemTxtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WzDiaochaListItemTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WzDiaochaListItemTxtLayoutBinding)inflateInternal(inflater, R.layout.wz_diaocha_list_item_txt_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WzDiaochaListItemTxtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same detached inflation as the one-argument overload, but with a binding component the
    // caller chooses.
    return (WzDiaochaListItemTxtLayoutBinding)inflateInternal(inflater, R.layout.wz_diaocha_list_item_txt_layout, null, false, component);
  }
}
