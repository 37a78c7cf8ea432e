/*
 * Declares the typed handle for the search-user follow row. It holds six view references and two
 * bindable variables: an item bean and a nullable follow flag. Their setters are left abstract for
 * SearchUserFollowItemLayoutBindingImpl. The static inflate and bind entry points without a
 * component argument forward to the overloads that take one, supplying DataBindingUtil's default
 * component. Those overloads hand R.layout.search_user_follow_item_layout to ViewDataBinding.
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

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class SearchUserFollowItemLayoutBinding extends ViewDataBinding {
  /**
   * The views are resolved once by the constructor and kept for the binding's lifetime; the
   * implementation takes this face image from binding index 1.
   */
  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final ImageView listFgId;

  @NonNull
  public final RoundTextView userFollowItemClickId;

  @NonNull
  public final RoundTextView userFollowItemRemarkId;

  @NonNull
  public final RoundTextView userFollowItemTitleId;

  @NonNull
  public final ImageView userv;

  /**
   * Stored by setItem; getItem returns whatever was last set, including null.
   */
  @Bindable
  protected UserFollowListBean mItem;

  /**
   * Boxed so it can be null; the implementation unboxes a null as false before choosing the follow
   * button style.
   */
  @Bindable
  protected Boolean mIsUserFollow;

  protected SearchUserFollowItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView commentUserFaceId, ImageView listFgId, RoundTextView userFollowItemClickId,
      RoundTextView userFollowItemRemarkId, RoundTextView userFollowItemTitleId, ImageView userv) {
    // _localFieldCount is the number of observable slots; the implementation passes 1, and slot 0
    // is the item.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentUserFaceId = commentUserFaceId;
    this.listFgId = listFgId;
    this.userFollowItemClickId = userFollowItemClickId;
    this.userFollowItemRemarkId = userFollowItemRemarkId;
    this.userFollowItemTitleId = userFollowItemTitleId;
    this.userv = userv;
  }

  @Nullable
  public UserFollowListBean getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable UserFollowListBean item);

  @Nullable
  public Boolean getIsUserFollow() {
    return mIsUserFollow;
  }

  public abstract void setIsUserFollow(@Nullable Boolean isUserFollow);

  /**
   * The view is added to root only when attachToRoot is true; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static SearchUserFollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchUserFollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated; nothing is inflated here.
   */
  public static SearchUserFollowItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchUserFollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchUserFollowItemLayoutBinding>inflateInternal(inflater, R.layout.search_user_follow_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchUserFollowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchUserFollowItemLayoutBinding>inflateInternal(inflater, R.layout.search_user_follow_item_layout, null, false, component);
  }

  @Deprecated
  public static SearchUserFollowItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the layout id passed here
    // selects the binding class.
    return (SearchUserFollowItemLayoutBinding)bind(component, view, R.layout.search_user_follow_item_layout);
  }
}
