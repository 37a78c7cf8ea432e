/*
 * Exposes the avatar image of dajianghao_item_winner_face_layout and one bindable
 * UserFollowListBean variable, with static factories to inflate the layout or bind an existing
 * view. Factories without a component argument forward DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which pass the layout id to ViewDataBinding. setItem is abstract, so a
 * subclass must store the bean in mItem and schedule the avatar update.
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

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public abstract class DajianghaoItemWinnerFaceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  /**
   * Holds the bean last passed to setItem; getItem returns null before the first call or after
   * setItem(null).
   */
  @Bindable
  protected UserFollowListBean mItem;

  protected DajianghaoItemWinnerFaceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setItem(@Nullable UserFollowListBean item);

  @Nullable
  public UserFollowListBean getItem() {
    return mItem;
  }

  @NonNull
  public static DajianghaoItemWinnerFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DajianghaoItemWinnerFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DajianghaoItemWinnerFaceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DajianghaoItemWinnerFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DajianghaoItemWinnerFaceLayoutBinding>inflateInternal(inflater, R.layout.dajianghao_item_winner_face_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DajianghaoItemWinnerFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root and supply its layout
    // params.
    return ViewDataBinding.<DajianghaoItemWinnerFaceLayoutBinding>inflateInternal(inflater, R.layout.dajianghao_item_winner_face_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DajianghaoItemWinnerFaceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Ties an already inflated view of this layout to a binding; the result is cast to this type
    // without checking.
    return (DajianghaoItemWinnerFaceLayoutBinding)bind(component, view, R.layout.dajianghao_item_winner_face_layout);
  }
}
