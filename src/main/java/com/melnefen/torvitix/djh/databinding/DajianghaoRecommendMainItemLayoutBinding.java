/*
 * Gives typed access to a recommendation list item layout: a RoundedImageView logo inside a
 * CardView, two CustormListTextTitle views (name and title), and the ColunmNewsListBean last
 * handed to setItem. The static inflate and bind factories resolve the item layout resource and
 * return the concrete binding. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, which are marked deprecated. The subclass that
 * implements setItem stores the bean in mItem and pushes the bean's fields into the views on
 * rebind.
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
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public abstract class DajianghaoRecommendMainItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final CardView logoroot;

  @NonNull
  public final CustormListTextTitle name;

  @NonNull
  public final CustormListTextTitle title;

  /**
   * Null until setItem runs; getItem returns whatever was last stored here, including null.
   */
  @Bindable
  protected ColunmNewsListBean mItem;

  protected DajianghaoRecommendMainItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView logo, CardView logoroot, CustormListTextTitle name,
      CustormListTextTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.logoroot = logoroot;
    this.name = name;
    this.title = title;
  }

  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  public static DajianghaoRecommendMainItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DajianghaoRecommendMainItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated instead of inflating a new one; the cast relies on
    // the view coming from the recommendation item layout, so that the base class produces this
    // binding type for it.
    return (DajianghaoRecommendMainItemLayoutBinding)bind(bindingComponent, view, R.layout.dajianghao_recommend_main_item_layout);
  }

  @NonNull
  public static DajianghaoRecommendMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DajianghaoRecommendMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DajianghaoRecommendMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed straight through to the layout inflation, so the row is
    // added to root only when attachToRoot is true.
    return (DajianghaoRecommendMainItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dajianghao_recommend_main_item_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DajianghaoRecommendMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (DajianghaoRecommendMainItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dajianghao_recommend_main_item_layout, null, false, bindingComponent);
  }
}
