/*
 * Declares typed access to the circle list item layout: the ConstraintLayout root, a rounded face
 * image, a RoundTextView that the implementation uses as the follow control, a vip ImageView, and
 * the UserFollowListBean held in mItem. The static bind and inflate factories look up the layout
 * resource and return the concrete subclass. The overloads that lack a component fill in
 * DataBindingUtil's default. The bean is set through the abstract setItem, whose implementation
 * records it in mItem and schedules a refresh of the views.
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

/**
 * 圈子列表item布局
 */
public abstract class DjhActiveCircleListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgroot;

  @NonNull
  public final RoundedImageView face;

  @NonNull
  public final RoundTextView userFollowItemClickId;

  @NonNull
  public final ImageView vip;

  /**
   * Null until setItem runs; getItem hands back whatever the implementation last stored.
   */
  @Bindable
  protected UserFollowListBean mItem;

  protected DjhActiveCircleListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgroot, RoundedImageView face,
      RoundTextView userFollowItemClickId, ImageView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgroot = bgroot;
    this.face = face;
    this.userFollowItemClickId = userFollowItemClickId;
    this.vip = vip;
  }

  public abstract void setItem(@Nullable UserFollowListBean item);

  @Nullable
  public UserFollowListBean getItem() {
    return mItem;
  }

  public static DjhActiveCircleListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhActiveCircleListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from the circle item layout; the cast relies on the base class
    // returning the binding that matches that layout id.
    return (DjhActiveCircleListItemLayoutBinding)bind(bindingComponent, view, R.layout.djh_active_circle_list_item_layout);
  }

  @NonNull
  public static DjhActiveCircleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhActiveCircleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhActiveCircleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The row is attached to root only when attachToRoot is true; otherwise root at most supplies
    // layout parameters.
    return (DjhActiveCircleListItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.djh_active_circle_list_item_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DjhActiveCircleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the returned root has to be added to a container by the caller.
    return (DjhActiveCircleListItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.djh_active_circle_list_item_layout, null, false, bindingComponent);
  }
}
