/*
 * Gives typed access to the views of djh_list_item_leftimg_layout: several image and text views, a
 * barrier, and two LinearLayout containers. It also holds two bound variables, the
 * ColunmNewsListBean item and the Boolean issearch flag. inflate creates the view tree from that
 * layout, and bind wraps a view already inflated from it. Both return the concrete subclass, which
 * implements the two abstract setters and decides how the variables reach the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DjhListItemLeftimgLayoutBinding extends ViewDataBinding {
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
  public final RoundedImageView itemimg;

  @NonNull
  public final ConstraintLayout listRootId;

  @NonNull
  public final EllipsizeTextView remarkId;

  @NonNull
  public final RoundTextView uNameId;

  /**
   * The subclass's setIssearch stores this value, and getIssearch returns it unchanged, including
   * null.
   */
  @Bindable
  protected Boolean mIssearch;

  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * Each argument is stored as it is into its final field; the subclass supplies the views already
   * cast from its bindings array.
   */
  protected DjhListItemLeftimgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierbt, LinearLayout btroot, LinearLayout circleroot,
      RoundedImageView commentUserFaceId, ImageView deleteId, RoundedImageView itemimg,
      ConstraintLayout listRootId, EllipsizeTextView remarkId, RoundTextView uNameId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierbt = barrierbt;
    this.btroot = btroot;
    this.circleroot = circleroot;
    this.commentUserFaceId = commentUserFaceId;
    this.deleteId = deleteId;
    this.itemimg = itemimg;
    this.listRootId = listRootId;
    this.remarkId = remarkId;
    this.uNameId = uNameId;
  }

  public abstract void setIssearch(@Nullable Boolean issearch);

  @Nullable
  public Boolean getIssearch() {
    return mIssearch;
  }

  /**
   * The subclass implements this: it marks the item dirty and schedules a refresh of the views.
   */
  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static DjhListItemLeftimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, because the overloads that take an explicit component
    // are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhListItemLeftimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DjhListItemLeftimgLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_leftimg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DjhListItemLeftimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhListItemLeftimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DjhListItemLeftimgLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_leftimg_layout, null, false, component);
  }

  public static DjhListItemLeftimgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhListItemLeftimgLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (DjhListItemLeftimgLayoutBinding)bind(component, view, R.layout.djh_list_item_leftimg_layout);
  }
}
