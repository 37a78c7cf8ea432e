/*
 * Declares the views and the single bindable item of the organizer list item layout: a
 * ConstraintLayout background, a rounded face image, a follow button and a vip image. The static
 * inflate and bind methods all resolve to R.layout.djh_organizer_list_item_layout. setItem is left
 * to subclasses, which store the item and refresh the views from it.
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
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DjhOrganizerListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgroot;

  @NonNull
  public final RoundedImageView face;

  @NonNull
  public final RoundTextView userFollowItemClickId;

  @NonNull
  public final ImageView vip;

  /**
   * Holds the value last passed to setItem. getItem returns it, and it can be null.
   */
  @Bindable
  protected UserFollowListBean mItem;

  /**
   * The four views are found in the inflated layout and passed in by a subclass, which also
   * supplies its count of observed fields.
   */
  protected DjhOrganizerListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgroot, RoundedImageView face,
      RoundTextView userFollowItemClickId, ImageView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgroot = bgroot;
    this.face = face;
    this.userFollowItemClickId = userFollowItemClickId;
    this.vip = vip;
  }

  @Nullable
  public UserFollowListBean getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable UserFollowListBean item);

  @NonNull
  public static DjhOrganizerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default binding component from DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhOrganizerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhOrganizerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DjhOrganizerListItemLayoutBinding>inflateInternal(inflater, R.layout.djh_organizer_list_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DjhOrganizerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attaching is off, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<DjhOrganizerListItemLayoutBinding>inflateInternal(inflater, R.layout.djh_organizer_list_item_layout, null, false, component);
  }

  public static DjhOrganizerListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhOrganizerListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.djh_organizer_list_item_layout, because the result is cast
    // to this type.
    return (DjhOrganizerListItemLayoutBinding)bind(component, view, R.layout.djh_organizer_list_item_layout);
  }
}
