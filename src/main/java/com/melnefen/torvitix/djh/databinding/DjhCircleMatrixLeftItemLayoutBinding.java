/*
 * Binds one list row whose only view is a CustormListTextTitle to either a DjhGroupType or a
 * GanFriendCircleRespone. The static inflate and bind methods load or attach the
 * djh_circle_matrix_left_item_layout resource. Where no component is passed, they use
 * DataBindingUtil's default binding component. The concrete subclass implements the abstract
 * setters by storing into mGroup and mItem and scheduling a rebind, and the getters here read
 * those fields back.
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
import com.melnefen.torvitix.djh.bean.DjhGroupType;
import com.melnefen.torvitix.djh.bean.GanFriendCircleRespone;

public abstract class DjhCircleMatrixLeftItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustormListTextTitle title;

  /**
   * Holds the value last passed to setGroup; when it is non-null, the subclass takes the row's
   * text and selection from it instead of from mItem.
   */
  @Bindable
  protected DjhGroupType mGroup;

  @Bindable
  protected GanFriendCircleRespone mItem;

  protected DjhCircleMatrixLeftItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustormListTextTitle title) {
    // The local field count passed here sets how many observable slots the subclass can register
    // with updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setGroup(@Nullable DjhGroupType group);

  @Nullable
  public DjhGroupType getGroup() {
    return mGroup;
  }

  public abstract void setItem(@Nullable GanFriendCircleRespone item);

  @Nullable
  public GanFriendCircleRespone getItem() {
    return mItem;
  }

  @NonNull
  public static DjhCircleMatrixLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhCircleMatrixLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached row view, so the caller must add
    // the root to a container itself.
    return ViewDataBinding.<DjhCircleMatrixLeftItemLayoutBinding>inflateInternal(inflater, R.layout.djh_circle_matrix_left_item_layout, null, false, component);
  }

  @NonNull
  public static DjhCircleMatrixLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhCircleMatrixLeftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DjhCircleMatrixLeftItemLayoutBinding>inflateInternal(inflater, R.layout.djh_circle_matrix_left_item_layout, root, attachToRoot, component);
  }

  public static DjhCircleMatrixLeftItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhCircleMatrixLeftItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the left-item layout; the cast narrows the result of the layout-id
    // lookup to this type.
    return (DjhCircleMatrixLeftItemLayoutBinding)bind(component, view, R.layout.djh_circle_matrix_left_item_layout);
  }
}
