/*
 * Typed handle for the item_channel_teletext_layout view tree, exposing four child views (an
 * image, a NineGridView, the list root and a remark text) and two bindable variables, item and
 * issearch. The static inflate and bind methods give the layout id to ViewDataBinding, which
 * builds the matching subclass; that subclass implements the abstract setters and turns new values
 * into a pending binding pass.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.gridimageview.NineGridView;

/**
 * 文字、图片混合显示模式
 */
public abstract class ItemChannelTeletextLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from views the subclass located, so these references never
   * change after construction.
   */
  @NonNull
  public final ImageView fgId;

  @NonNull
  public final NineGridView gridviewId;

  @NonNull
  public final LinearLayout listRootId;

  @NonNull
  public final EllipsizeTextView remarkId;

  /**
   * Changed only through the subclass setter; getItem hands back this reference, or null before
   * the first set.
   */
  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * Boxed, so it also has a null state besides true and false, and getIssearch returns null until
   * a value is set.
   */
  @Bindable
  protected Boolean mIssearch;

  /**
   * Protected so only subclasses create it; _localFieldCount is how many observed variables the
   * base class keeps registration slots for.
   */
  protected ItemChannelTeletextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fgId, NineGridView gridviewId, LinearLayout listRootId,
      EllipsizeTextView remarkId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgId = fgId;
    this.gridviewId = gridviewId;
    this.listRootId = listRootId;
    this.remarkId = remarkId;
  }

  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  /**
   * Subclasses must store the value and request a rebind; null is a legal argument.
   */
  public abstract void setIssearch(@Nullable Boolean issearch);

  @Nullable
  public Boolean getIssearch() {
    return mIssearch;
  }

  @NonNull
  public static ItemChannelTeletextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelTeletextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root decides where the view is attached when attachToRoot is true, and only supplies layout
    // parameters otherwise.
    return ViewDataBinding.<ItemChannelTeletextLayoutBinding>inflateInternal(inflater, R.layout.item_channel_teletext_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelTeletextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelTeletextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelTeletextLayoutBinding>inflateInternal(inflater, R.layout.item_channel_teletext_layout, null, false, component);
  }

  /**
   * Uses the default component; view must be the root of an item_channel_teletext_layout tree,
   * because that layout id picks the binding class.
   */
  public static ItemChannelTeletextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelTeletextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChannelTeletextLayoutBinding)bind(component, view, R.layout.item_channel_teletext_layout);
  }
}
