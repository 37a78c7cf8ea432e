/*
 * Holds the news list row's views and the news list bean bound to them. The views are a
 * RoundedImageView, two ImageViews and four CustormListTextTitle views, and the bean is kept in
 * mItem. Every bind and inflate overload ends in the library with the wz_diaocha_list_item_layout
 * resource. The short overloads supply DataBindingUtil's default component. The concrete subclass
 * implements setItem to store the bean and schedule the rebind that fills these views.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.wz.WzNewsListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public abstract class WzDiaochaListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final CustormListTextTitle seenumber;

  @NonNull
  public final CustormListTextTitle time;

  @NonNull
  public final CustormListTextTitle title;

  @NonNull
  public final CustormListTextTitle zannumber;

  /**
   * Read by the subclass during executeBindings. Changes are announced under BR.item.
   */
  @Bindable
  protected WzNewsListBean mItem;

  /**
   * The parameter order here is not the layout's slot order; the subclass passes each slot to the
   * matching parameter.
   */
  protected WzDiaochaListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView icon, ImageView icon1, ImageView icon2,
      CustormListTextTitle seenumber, CustormListTextTitle time, CustormListTextTitle title,
      CustormListTextTitle zannumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.seenumber = seenumber;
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
   * Expects a view inflated from wz_diaocha_list_item_layout. The library result is cast to this
   * type.
   */
  public static WzDiaochaListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WzDiaochaListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WzDiaochaListItemLayoutBinding)bind(component, view, R.layout.wz_diaocha_list_item_layout);
  }

  @NonNull
  public static WzDiaochaListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. Otherwise root only supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WzDiaochaListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WzDiaochaListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WzDiaochaListItemLayoutBinding)inflateInternal(inflater, R.layout.wz_diaocha_list_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WzDiaochaListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WzDiaochaListItemLayoutBinding)inflateInternal(inflater, R.layout.wz_diaocha_list_item_layout, null, false, component);
  }
}
