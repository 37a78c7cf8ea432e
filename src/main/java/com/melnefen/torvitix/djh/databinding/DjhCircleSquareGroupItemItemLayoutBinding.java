/*
 * Holds the views of a list row that shows an image and a title for a CircleListResponse, and
 * declares the item variable that a subclass binds into them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. The bind overloads attach to a
 * view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Setting the item goes through the abstract setItem, which
 * the subclass implements to schedule the view update.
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

public abstract class DjhCircleSquareGroupItemItemLayoutBinding extends ViewDataBinding {

  /**
   * Last item passed to setItem. It stays null until one is set, and getItem returns it as is.
   */
  @Bindable
  protected CircleListResponse mItem;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final CustormListTextTitle tvTitle;

  /**
   * Takes the two child views that the subclass has already located and cast. The local field
   * count tells the base class how many observable objects it may track.
   */
  protected DjhCircleSquareGroupItemItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivIcon, CustormListTextTitle tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item, register it for change notifications and request a rebind
   * rather than updating the views at once.
   */
  public abstract void setItem(@Nullable CircleListResponse Item);

  @Nullable
  public CircleListResponse getItem() {
    return mItem;
  }

  @NonNull
  public static DjhCircleSquareGroupItemItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhCircleSquareGroupItemItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhCircleSquareGroupItemItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and without attaching, so the row gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DjhCircleSquareGroupItemItemLayoutBinding>inflateInternal(inflater, R.layout.djh_circle_square_group_item_item_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DjhCircleSquareGroupItemItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DjhCircleSquareGroupItemItemLayoutBinding>inflateInternal(inflater, R.layout.djh_circle_square_group_item_item_layout, root, attachToRoot, component);
  }

  public static DjhCircleSquareGroupItemItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhCircleSquareGroupItemItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind lookup for this layout and casts the result to this type.
    return (DjhCircleSquareGroupItemItemLayoutBinding)bind(component, view, R.layout.djh_circle_square_group_item_item_layout);
  }
}
