/*
 * Binds one list row showing an icon, a title and an addcircle button to a CircleListResponse.
 * Static inflate and bind load or attach djh_circle_matrix_right_item_layout, using
 * DataBindingUtil's default component when none is given. The subclass implements setItem by
 * storing into mItem and scheduling a rebind; getItem reads the field back.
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
import com.melnefen.torvitix.djh.bean.CircleListResponse;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DjhCircleMatrixRightItemLayoutBinding extends ViewDataBinding {
  /**
   * These three views are passed in by the subclass from its mapped view array and are never
   * reassigned.
   */
  @NonNull
  public final RoundTextView addcircle;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final CustormListTextTitle title;

  /**
   * Null is allowed; the subclass then shows the button state for isAddCircle false, with null
   * face and title values.
   */
  @Bindable
  protected CircleListResponse mItem;

  protected DjhCircleMatrixRightItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView addcircle, RoundedImageView icon,
      CustormListTextTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addcircle = addcircle;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(@Nullable CircleListResponse item);

  @Nullable
  public CircleListResponse getItem() {
    return mItem;
  }

  @NonNull
  public static DjhCircleMatrixRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhCircleMatrixRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DjhCircleMatrixRightItemLayoutBinding>inflateInternal(inflater, R.layout.djh_circle_matrix_right_item_layout, null, false, component);
  }

  @NonNull
  public static DjhCircleMatrixRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhCircleMatrixRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the inflater, unlike the main layout's binding, which adds the
    // view itself.
    return ViewDataBinding.<DjhCircleMatrixRightItemLayoutBinding>inflateInternal(inflater, R.layout.djh_circle_matrix_right_item_layout, root, attachToRoot, component);
  }

  public static DjhCircleMatrixRightItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhCircleMatrixRightItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the right-item layout; the cast narrows the result of the layout-id
    // lookup to this type.
    return (DjhCircleMatrixRightItemLayoutBinding)bind(component, view, R.layout.djh_circle_matrix_right_item_layout);
  }
}
