/*
 * Base binding for a list row with four CustormListTextTitle views (num, time, title, uname) and
 * one bindable WzzbListBean. Its static inflate and bind methods all resolve to the
 * wz_fy_list_item_layout resource and return a ready binding. The concrete subclass fills the view
 * fields from the mapped layout and implements setItem. Callers then read the bean back through
 * getItem.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.wz.WzzbListBean;

public abstract class WzFyListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustormListTextTitle num;

  @NonNull
  public final CustormListTextTitle time;

  @NonNull
  public final CustormListTextTitle title;

  @NonNull
  public final CustormListTextTitle uname;

  @Bindable
  protected WzzbListBean mItem;

  /**
   * Receives views that are already inflated and mapped; the subclass passes them in this fixed
   * order.
   */
  protected WzFyListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustormListTextTitle num, CustormListTextTitle time, CustormListTextTitle title,
      CustormListTextTitle uname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.num = num;
    this.time = time;
    this.title = title;
    this.uname = uname;
  }

  /**
   * Implementations must store the bean and schedule a rebind so the row's text follows it.
   */
  public abstract void setItem(@Nullable WzzbListBean item);

  @Nullable
  public WzzbListBean getItem() {
    return mItem;
  }

  @NonNull
  public static WzFyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WzFyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WzFyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, optionally attaching it to
    // root.
    return ViewDataBinding.<WzFyListItemLayoutBinding>inflateInternal(inflater, R.layout.wz_fy_list_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WzFyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WzFyListItemLayoutBinding>inflateInternal(inflater, R.layout.wz_fy_list_item_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated from wz_fy_list_item_layout instead of inflating a new
   * one.
   */
  public static WzFyListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WzFyListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WzFyListItemLayoutBinding)bind(component, view, R.layout.wz_fy_list_item_layout);
  }
}
