/*
 * Declares the data-binding contract for a circle row in search results: a RoundTextView button,
 * two CustormListTextTitle text views and one bindable CircleSquareListBean variable. A concrete
 * subclass implements setItem and does the actual view updates, while this class keeps the final
 * view references and offers the static factories. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. When no
 * component is passed, DataBindingUtil's default component is used.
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
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean;
import com.pribevan.view.RoundTextView;

public abstract class SearchFollowCircleSquareItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView addBtId;

  @NonNull
  public final CustormListTextTitle remarkId;

  @NonNull
  public final CustormListTextTitle titleId;

  /**
   * The subclass writes this field in setItem and getItem reads it back; it stays null until an
   * item is set.
   */
  @Bindable
  protected CircleSquareListBean mItem;

  /**
   * The local field count tells the base class how many observed-object slots to reserve for
   * change tracking.
   */
  protected SearchFollowCircleSquareItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView addBtId, CustormListTextTitle remarkId,
      CustormListTextTitle titleId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtId = addBtId;
    this.remarkId = remarkId;
    this.titleId = titleId;
  }

  public abstract void setItem(@Nullable CircleSquareListBean item);

  @Nullable
  public CircleSquareListBean getItem() {
    return mItem;
  }

  @NonNull
  public static SearchFollowCircleSquareItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component the app installed with setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFollowCircleSquareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and without attaching, so the caller must add the
    // returned root to a container.
    return ViewDataBinding.<SearchFollowCircleSquareItemLayoutBinding>inflateInternal(inflater, R.layout.search_follow_circle_square_item_layout, null, false, component);
  }

  @NonNull
  public static SearchFollowCircleSquareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments follow LayoutInflater's meaning; the default component
    // is filled in before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFollowCircleSquareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFollowCircleSquareItemLayoutBinding>inflateInternal(inflater, R.layout.search_follow_circle_square_item_layout, root, attachToRoot, component);
  }

  public static SearchFollowCircleSquareItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFollowCircleSquareItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding implementation from the layout id, so the cast
    // holds only for a view inflated from this same layout.
    return (SearchFollowCircleSquareItemLayoutBinding)bind(component, view, R.layout.search_follow_circle_square_item_layout);
  }
}
