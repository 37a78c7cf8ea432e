/*
 * Exposes the four views of dajianghao_popularity_item_layout, namely the logo image, its card,
 * the title and a round text view, together with one bindable UserFollowListBean variable. Static
 * factories inflate the layout or bind an existing view; those without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which pass the layout
 * id to ViewDataBinding. setItem is abstract, so turning the bean into view content is left to a
 * subclass.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DajianghaoPopularityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final CardView logoroot;

  @NonNull
  public final CustormListTextTitle title;

  /**
   * The round text view whose background, label and text color the subclass switches with the
   * bean's follow state.
   */
  @NonNull
  public final RoundTextView userFollowItemClickId;

  /**
   * Null until setItem runs; getItem returns whatever setItem last stored.
   */
  @Bindable
  protected UserFollowListBean mItem;

  protected DajianghaoPopularityItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView logo, CardView logoroot,
      CustormListTextTitle title, RoundTextView userFollowItemClickId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.logoroot = logoroot;
    this.title = title;
    this.userFollowItemClickId = userFollowItemClickId;
  }

  public abstract void setItem(@Nullable UserFollowListBean item);

  @Nullable
  public UserFollowListBean getItem() {
    return mItem;
  }

  @NonNull
  public static DajianghaoPopularityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned view stays detached and the caller must add it to a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DajianghaoPopularityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DajianghaoPopularityItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DajianghaoPopularityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DajianghaoPopularityItemLayoutBinding>inflateInternal(inflater, R.layout.dajianghao_popularity_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DajianghaoPopularityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DajianghaoPopularityItemLayoutBinding>inflateInternal(inflater, R.layout.dajianghao_popularity_item_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DajianghaoPopularityItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the looked-up binding without a check, so view must be the root of this layout.
    return (DajianghaoPopularityItemLayoutBinding)bind(component, view, R.layout.dajianghao_popularity_item_layout);
  }
}
