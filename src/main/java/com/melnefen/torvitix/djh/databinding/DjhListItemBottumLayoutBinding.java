/*
 * Abstract binding for the bottom row of a list item, with public references to its time, like and
 * comment views and one bindable news bean. The concrete subclass implements setItem and fills the
 * views. The static inflate and bind methods reach that subclass through ViewDataBinding for
 * R.layout.djh_list_item_bottum_layout. The big-image item binding holds one of these for its
 * included bottom row and passes its own item down.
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
import com.pribevan.view.RoundTextView;

public abstract class DjhListItemBottumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectionIconId;

  @NonNull
  public final LinearLayout collectionIconRoot;

  @NonNull
  public final ImageView commentIconId;

  @NonNull
  public final LinearLayout commentIconRoot;

  @NonNull
  public final RoundTextView favNumId;

  @NonNull
  public final RoundTextView plNumId;

  @NonNull
  public final RoundTextView timeTxtId;

  /**
   * Last bean passed to setItem; null until set, and getItem returns it unchanged.
   */
  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * The subclass passes the views it found by slot; the concrete class passes 1 as
   * _localFieldCount, for the single observed item.
   */
  protected DjhListItemBottumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collectionIconId, LinearLayout collectionIconRoot,
      ImageView commentIconId, LinearLayout commentIconRoot, RoundTextView favNumId,
      RoundTextView plNumId, RoundTextView timeTxtId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionIconId = collectionIconId;
    this.collectionIconRoot = collectionIconRoot;
    this.commentIconId = commentIconId;
    this.commentIconRoot = commentIconRoot;
    this.favNumId = favNumId;
    this.plNumId = plNumId;
    this.timeTxtId = timeTxtId;
  }

  public abstract void setItem(@Nullable ColunmNewsListBean item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  @NonNull
  public static DjhListItemBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhListItemBottumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhListItemBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates the layout and returns its binding; when attachToRoot is true the new view is added
    // to root.
    return ViewDataBinding.<DjhListItemBottumLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_bottum_layout, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DjhListItemBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<DjhListItemBottumLayoutBinding>inflateInternal(inflater, R.layout.djh_list_item_bottum_layout, null, false, _bindingComponent);
  }

  public static DjhListItemBottumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhListItemBottumLayoutBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds a view already inflated from this layout; the cast relies on the view being from
    // djh_list_item_bottum_layout.
    return (DjhListItemBottumLayoutBinding)bind(_bindingComponent, view, R.layout.djh_list_item_bottum_layout);
  }
}
