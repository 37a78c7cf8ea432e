/*
 * Declares the typed view handles and two bindable variables for the
 * dajianghao_item_recomment_layout layout, plus static factories that either inflate that layout
 * or attach to a view already inflated from it. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call the
 * ViewDataBinding inflate or bind routines with the layout id. setItem and setNum are abstract, so
 * a concrete subclass must store the values in mItem and mNum and refresh the views.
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
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.SkinImageView;

public abstract class DajianghaoItemRecommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SkinImageView number;

  @NonNull
  public final CustormListTextTitle title;

  /**
   * Backing fields for getItem and getNum; they start null until a subclass setter assigns them,
   * so callers must handle a null item or number.
   */
  @Bindable
  protected ColunmNewsListBean mItem;

  @Bindable
  protected Integer mNum;

  /**
   * Hands the root and the count of observable local fields to ViewDataBinding and keeps the two
   * view references for direct access.
   */
  protected DajianghaoItemRecommentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinImageView number, CustormListTextTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number = number;
    this.title = title;
  }

  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  public abstract void setNum(@Nullable Integer num);

  @Nullable
  public Integer getNum() {
    return mNum;
  }

  @NonNull
  public static DajianghaoItemRecommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DajianghaoItemRecommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DajianghaoItemRecommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DajianghaoItemRecommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<DajianghaoItemRecommentLayoutBinding>inflateInternal(inflater, R.layout.dajianghao_item_recomment_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DajianghaoItemRecommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DajianghaoItemRecommentLayoutBinding>inflateInternal(inflater, R.layout.dajianghao_item_recomment_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DajianghaoItemRecommentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The looked-up binding is cast without a check, so view must be the root of this same layout.
    return (DajianghaoItemRecommentLayoutBinding)bind(component, view, R.layout.dajianghao_item_recomment_layout);
  }
}
