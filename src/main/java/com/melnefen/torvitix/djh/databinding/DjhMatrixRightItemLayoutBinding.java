/*
 * Declares the views and bindable variables of the matrix right item layout: two
 * CustormListTextTitle views, a rounded icon, a follow button, an Integer id and a
 * UserFollowListBean item. The static inflate and bind methods all resolve to
 * R.layout.djh_matrix_right_item_layout and return this abstract type. Subclasses supply setId and
 * setItem, which store the variable and schedule the views to refresh.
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
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DjhMatrixRightItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustormListTextTitle fens;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final CustormListTextTitle title;

  @NonNull
  public final RoundTextView userFollowItemClickId;

  /**
   * Holds the value last given to setId. getId returns it and can be null.
   */
  @Bindable
  protected Integer mId;

  /**
   * Holds the value last given to setItem. getItem returns it and can be null.
   */
  @Bindable
  protected UserFollowListBean mItem;

  /**
   * The view references are handed in by a subclass after it locates them in the inflated layout.
   * _localFieldCount is the number of observable slots that subclass tracks.
   */
  protected DjhMatrixRightItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustormListTextTitle fens, RoundedImageView icon, CustormListTextTitle title,
      RoundTextView userFollowItemClickId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fens = fens;
    this.icon = icon;
    this.title = title;
    this.userFollowItemClickId = userFollowItemClickId;
  }

  @Nullable
  public Integer getId() {
    return mId;
  }

  @Nullable
  public UserFollowListBean getItem() {
    return mItem;
  }

  public abstract void setId(@Nullable Integer id);

  public abstract void setItem(@Nullable UserFollowListBean item);

  @NonNull
  public static DjhMatrixRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. It can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhMatrixRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhMatrixRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed on to the binding being created, together with the fixed
    // layout resource.
    return ViewDataBinding.<DjhMatrixRightItemLayoutBinding>inflateInternal(inflater, R.layout.djh_matrix_right_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DjhMatrixRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view itself.
    return ViewDataBinding.<DjhMatrixRightItemLayoutBinding>inflateInternal(inflater, R.layout.djh_matrix_right_item_layout, null, false, component);
  }

  public static DjhMatrixRightItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhMatrixRightItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from this same layout. The cast assumes the view
    // really came from R.layout.djh_matrix_right_item_layout.
    return (DjhMatrixRightItemLayoutBinding)bind(component, view, R.layout.djh_matrix_right_item_layout);
  }
}
