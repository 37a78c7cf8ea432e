/*
 * Gives typed access to the views of djh_list_item_mutilimg_layout. It carries the same face,
 * name, delete, remark, barrier and container views as the left-image item, but has a NineGridView
 * in place of the single image, plus the item and issearch variables. inflate builds the view tree
 * from that layout, and bind wraps a view already inflated from it. The setters are abstract and
 * left to the concrete subclass, while the getters return the stored fields.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.gridimageview.NineGridView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DjhListItemMutilimgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierbt;

  @NonNull
  public final LinearLayout btroot;

  @NonNull
  public final LinearLayout circleroot;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final ImageView deleteId;

  @NonNull
  public final NineGridView gridviewId;

  @NonNull
  public final EllipsizeTextView remarkId;

  @NonNull
  public final RoundTextView uNameId;

  /**
   * getIssearch reads this value back; null is stored and returned as it is.
   */
  @Bindable
  protected Boolean mIssearch;

  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * Stores each view passed in; _localFieldCount sets how many observable slots the subclass uses.
   */
  protected DjhListItemMutilimgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierbt, LinearLayout btroot, LinearLayout circleroot,
      RoundedImageView commentUserFaceId, ImageView deleteId, NineGridView gridviewId,
      EllipsizeTextView remarkId, RoundTextView uNameId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierbt = barrierbt;
    this.btroot = btroot;
    this.circleroot = circleroot;
    this.commentUserFaceId = commentUserFaceId;
    this.deleteId = deleteId;
    this.gridviewId = gridviewId;
    this.remarkId = remarkId;
    this.uNameId = uNameId;
  }

  public abstract void setIssearch(@Nullable Boolean issearch);

  @Nullable
  public Boolean getIssearch() {
    return mIssearch;
  }

  /**
   * The subclass implements this and must refresh the views after the item changes.
   */
  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static DjhListItemMutilimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload, which inflates this layout for
    // root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhListItemMutilimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DjhListItemMutilimgLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_mutilimg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DjhListItemMutilimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhListItemMutilimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DjhListItemMutilimgLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_mutilimg_layout, null, false, component);
  }

  public static DjhListItemMutilimgLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhListItemMutilimgLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (DjhListItemMutilimgLayoutBinding)bind(component, view, R.layout.djh_list_item_mutilimg_layout);
  }
}
