/*
 * Holds the comment list row's views and the comment bean bound to them. Two image views and four
 * CustormListTextTitle views are public final fields, and the bean is kept in mItem. Every static
 * bind and inflate entry point ends in the library's bind or inflateInternal with the
 * wz_comment_list_item_layout resource. The shorter overloads fill in DataBindingUtil's default
 * component. Subclasses supply setItem, which has to store the bean and schedule a rebind so the
 * text views refresh.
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
import com.melnefen.torvitix.djh.bean.wz.WzCommentListBean;

public abstract class WzCommentListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustormListTextTitle time;

  @NonNull
  public final CustormListTextTitle title;

  @NonNull
  public final CustormListTextTitle toptitle;

  @NonNull
  public final ImageView uicon;

  @NonNull
  public final CustormListTextTitle uname;

  @Bindable
  protected WzCommentListBean mItem;

  /**
   * The views arrive already located in the inflated hierarchy. _localFieldCount is handed
   * straight to the library base class.
   */
  protected WzCommentListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CustormListTextTitle time, CustormListTextTitle title,
      CustormListTextTitle toptitle, ImageView uicon, CustormListTextTitle uname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.time = time;
    this.title = title;
    this.toptitle = toptitle;
    this.uicon = uicon;
    this.uname = uname;
  }

  public abstract void setItem(@Nullable WzCommentListBean item);

  @Nullable
  public WzCommentListBean getItem() {
    return mItem;
  }

  /**
   * Expects a view that was inflated from the comment row layout. The library result is cast to
   * this type.
   */
  public static WzCommentListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WzCommentListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WzCommentListItemLayoutBinding)bind(component, view, R.layout.wz_comment_list_item_layout);
  }

  @NonNull
  public static WzCommentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WzCommentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WzCommentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WzCommentListItemLayoutBinding)inflateInternal(inflater, R.layout.wz_comment_list_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WzCommentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated detached and gets no layout params
    // from a parent.
    return (WzCommentListItemLayoutBinding)inflateInternal(inflater, R.layout.wz_comment_list_item_layout, null, false, component);
  }
}
