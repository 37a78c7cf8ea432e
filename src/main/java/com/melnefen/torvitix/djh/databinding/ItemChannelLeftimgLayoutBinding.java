/*
 * Typed handle for the item_channel_leftimg_layout view tree, exposing six child views as final
 * fields and two bindable variables: a ColunmNewsListBean item and a Boolean issearch. Instances
 * come from the static inflate and bind methods, which pass the layout id to ViewDataBinding so
 * the matching concrete subclass is built. That subclass implements the abstract setters and
 * decides how a new value marks the views for the next binding pass, so callers inflate or bind
 * first and then set the variables.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.SkinImageView;

public abstract class ItemChannelLeftimgLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the subclass found in the inflated tree, so these
   * references stay fixed for the life of the binding.
   */
  @NonNull
  public final CardView columnImgRootId;

  @NonNull
  public final ImageView fgId;

  @NonNull
  public final SkinImageView itemimg;

  @NonNull
  public final LinearLayout listRootId;

  @NonNull
  public final EllipsizeTextView remarkId;

  @NonNull
  public final LinearLayout remarkRootId;

  /**
   * Written only through the subclass setter; getItem returns this same reference, or null before
   * any value is set.
   */
  @Bindable
  protected ColunmNewsListBean mItem;

  @Bindable
  protected Boolean mIssearch;

  /**
   * Protected so only subclasses build it; _localFieldCount tells the base class how many observed
   * variables to reserve registration slots for.
   */
  protected ItemChannelLeftimgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView columnImgRootId, ImageView fgId, SkinImageView itemimg,
      LinearLayout listRootId, EllipsizeTextView remarkId, LinearLayout remarkRootId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnImgRootId = columnImgRootId;
    this.fgId = fgId;
    this.itemimg = itemimg;
    this.listRootId = listRootId;
    this.remarkId = remarkId;
    this.remarkRootId = remarkRootId;
  }

  /**
   * Implementations store the value and flag it so the next binding pass pushes it to the views;
   * null is accepted.
   */
  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  public abstract void setIssearch(@Nullable Boolean issearch);

  @Nullable
  public Boolean getIssearch() {
    return mIssearch;
  }

  @NonNull
  public static ItemChannelLeftimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to root, though root still supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelLeftimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelLeftimgLayoutBinding>inflateInternal(inflater, R.layout.item_channel_leftimg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelLeftimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelLeftimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelLeftimgLayoutBinding>inflateInternal(inflater, R.layout.item_channel_leftimg_layout, null, false, component);
  }

  /**
   * view must be the root of an item_channel_leftimg_layout tree, since the layout id passed on
   * selects the binding class.
   */
  public static ItemChannelLeftimgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelLeftimgLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChannelLeftimgLayoutBinding)bind(component, view, R.layout.item_channel_leftimg_layout);
  }
}
