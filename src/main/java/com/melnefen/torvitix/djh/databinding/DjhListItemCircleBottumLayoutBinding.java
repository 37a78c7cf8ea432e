/*
 * Gives typed access to the views of the djh_list_item_circle_bottum_layout layout: the public
 * final fields hold the background image and the root ConstraintLayout, and mItem holds the bound
 * ColunmNewsListBean. Callers get an instance through inflate, which creates the view tree from
 * that layout, or through bind, which wraps a view already inflated from it. Both go through the
 * ViewDataBinding helpers, which return the concrete subclass that implements setItem.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

public abstract class DjhListItemCircleBottumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout itemcircle;

  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * Receives views that the subclass has already looked up; _localFieldCount is the number of
   * observable slots in which the subclass registers objects.
   */
  protected DjhListItemCircleBottumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, ConstraintLayout itemcircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.itemcircle = itemcircle;
  }

  /**
   * The subclass implements this: it records the new item and schedules the views to be refreshed.
   */
  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static DjhListItemCircleBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, because the four-argument form that takes an
    // explicit component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhListItemCircleBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DjhListItemCircleBottumLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_circle_bottum_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DjhListItemCircleBottumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhListItemCircleBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DjhListItemCircleBottumLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_circle_bottum_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static DjhListItemCircleBottumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhListItemCircleBottumLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DjhListItemCircleBottumLayoutBinding)bind(component, view, R.layout.djh_list_item_circle_bottum_layout);
  }
}
