/*
 * Declares the data-binding API for item_channel_big_img_layout: typed references to its views,
 * including the nested user-info binding, plus two bindable variables, a ColunmNewsListBean item
 * and an issearch flag. The setters are abstract and are implemented by
 * ItemChannelBigImgLayoutBindingImpl, which turns them into view updates; the getters here only
 * read back the last values set. The short inflate and bind overloads pass the default binding
 * component to the overloads that take a component. Those delegate to ViewDataBinding with this
 * layout's resource ID.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public abstract class ItemChannelBigImgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fgId;

  @NonNull
  public final RoundedImageView itemimg;

  @NonNull
  public final RelativeLayout melnefenColumnItemLiveImgId;

  @NonNull
  public final ConstraintLayout listRootId;

  @NonNull
  public final EllipsizeTextView remarkId;

  /**
   * This is the binding of the included user-info layout rather than a plain view, so its own
   * variables can be set through it.
   */
  @NonNull
  public final ItemUserInfoLayoutBinding topicTopRootId;

  /**
   * A nullable Boolean, so null is a third state distinct from false; it stays null until
   * setIssearch is called.
   */
  @Bindable
  protected Boolean mIssearch;

  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; the
   * view arguments arrive in the order the subclass takes them from its bindings array.
   */
  protected ItemChannelBigImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fgId, RoundedImageView itemimg, RelativeLayout melnefenColumnItemLiveImgId,
      ConstraintLayout listRootId, EllipsizeTextView remarkId,
      ItemUserInfoLayoutBinding topicTopRootId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgId = fgId;
    this.itemimg = itemimg;
    this.melnefenColumnItemLiveImgId = melnefenColumnItemLiveImgId;
    this.listRootId = listRootId;
    this.remarkId = remarkId;
    this.topicTopRootId = topicTopRootId;
  }

  public abstract void setIssearch(@Nullable Boolean issearch);

  @Nullable
  public Boolean getIssearch() {
    return mIssearch;
  }

  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChannelBigImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default binding component, which may be null when none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelBigImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChannelBigImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelBigImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelBigImgLayoutBinding>inflateInternal(inflater, R.layout.item_channel_big_img_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelBigImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelBigImgLayoutBinding>inflateInternal(inflater, R.layout.item_channel_big_img_layout, null, false, component);
  }

  @Deprecated
  public static ItemChannelBigImgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against this layout ID and returns the matching binding; the
    // cast narrows it to this type.
    return (ItemChannelBigImgLayoutBinding)bind(component, view, R.layout.item_channel_big_img_layout);
  }
}
