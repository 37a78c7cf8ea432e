/*
 * Abstract binding for the big-image list item layout. It holds final references to the layout's
 * views and the two bindable variables, plus static entry points that inflate
 * R.layout.djh_list_item_bigimg_layout or bind an existing view through ViewDataBinding. The
 * concrete subclass supplies setItem and setIssearch, and inflate and bind hand that subclass back
 * as this type. The getters return whatever the last setter call stored.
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
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public abstract class DjhListItemBigimgLayoutBinding extends ViewDataBinding {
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
  public final ImageView isvideo;

  @NonNull
  public final RoundedImageView itemimg;

  @NonNull
  public final EllipsizeTextView remarkId;

  @NonNull
  public final RoundTextView uNameId;

  /**
   * Search flag passed through setIssearch; getIssearch returns it unchanged, and it is null until
   * set.
   */
  @Bindable
  protected Boolean mIssearch;

  /**
   * News bean this item shows; the subclass writes it in setItem, and getItem returns it, null
   * before the first call.
   */
  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * Called by the subclass once it has located the views by slot; _localFieldCount is the number
   * of observable slots the subclass tracks, and each view argument is stored as is in the
   * matching public field.
   */
  protected DjhListItemBigimgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierbt, LinearLayout btroot, LinearLayout circleroot,
      RoundedImageView commentUserFaceId, ImageView deleteId, ImageView isvideo,
      RoundedImageView itemimg, EllipsizeTextView remarkId, RoundTextView uNameId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierbt = barrierbt;
    this.btroot = btroot;
    this.circleroot = circleroot;
    this.commentUserFaceId = commentUserFaceId;
    this.deleteId = deleteId;
    this.isvideo = isvideo;
    this.itemimg = itemimg;
    this.remarkId = remarkId;
    this.uNameId = uNameId;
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
  public static DjhListItemBigimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, so callers without a custom
    // DataBindingComponent can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhListItemBigimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhListItemBigimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and returns its binding cast to this type; when
    // attachToRoot is true the new view is added to root.
    return ViewDataBinding.<DjhListItemBigimgLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_bigimg_layout, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DjhListItemBigimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<DjhListItemBigimgLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_bigimg_layout, null, false, _bindingComponent);
  }

  public static DjhListItemBigimgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhListItemBigimgLayoutBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Maps a view already inflated from this layout to its binding; the cast relies on the view
    // coming from djh_list_item_bigimg_layout.
    return (DjhListItemBigimgLayoutBinding)bind(_bindingComponent, view, R.layout.djh_list_item_bigimg_layout);
  }
}
