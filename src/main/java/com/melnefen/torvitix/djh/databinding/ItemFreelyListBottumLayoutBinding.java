/*
 * Declares the typed view fields and the two bindable variables, item and issearch, for the bottom
 * action bar of a list row. The bar holds collection, comment and share icons with their count
 * labels inside a LinearLayout root. Subclasses implement setItem and setIssearch to store the
 * value and schedule a rebind, and the getters return the last values set. The static inflate and
 * bind helpers use the default binding component unless one is passed in, and reach the concrete
 * class through the layout resource id.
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

public abstract class ItemFreelyListBottumLayoutBinding extends ViewDataBinding {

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
  public final ImageView shareIconId;

  @NonNull
  public final LinearLayout shareIconRoot;

  @NonNull
  public final LinearLayout topicBottumRootId;

  @NonNull
  public final RoundTextView zfNumId;

  /**
   * Holds the last item passed to setItem. It may be null, in which case the implementation shows
   * the item as not liked with a count of 0.
   */
  @Bindable
  protected ColunmNewsListBean mItem;

  /**
   * Boxed so it can be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mIssearch;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive
   * already located by the subclass.
   */
  protected ItemFreelyListBottumLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collectionIconId, LinearLayout collectionIconRoot,
      ImageView commentIconId, LinearLayout commentIconRoot, RoundTextView favNumId,
      RoundTextView plNumId, ImageView shareIconId, LinearLayout shareIconRoot,
      LinearLayout topicBottumRootId, RoundTextView zfNumId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionIconId = collectionIconId;
    this.collectionIconRoot = collectionIconRoot;
    this.commentIconId = commentIconId;
    this.commentIconRoot = commentIconRoot;
    this.favNumId = favNumId;
    this.plNumId = plNumId;
    this.shareIconId = shareIconId;
    this.shareIconRoot = shareIconRoot;
    this.topicBottumRootId = topicBottumRootId;
    this.zfNumId = zfNumId;
  }

  public abstract void setItem(@Nullable ColunmNewsListBean Item);

  @Nullable
  public ColunmNewsListBean getItem() {
    return mItem;
  }

  public abstract void setIssearch(@Nullable Boolean Issearch);

  @Nullable
  public Boolean getIssearch() {
    return mIssearch;
  }

  @NonNull
  public static ItemFreelyListBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreelyListBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout, so the cast
    // target has to match this layout.
    return ViewDataBinding.<ItemFreelyListBottumLayoutBinding>inflateInternal(inflater, R.layout.item_freely_list_bottum_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreelyListBottumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreelyListBottumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ItemFreelyListBottumLayoutBinding>inflateInternal(inflater, R.layout.item_freely_list_bottum_layout, null, false, component);
  }

  public static ItemFreelyListBottumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreelyListBottumLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemFreelyListBottumLayoutBinding)bind(component, view, R.layout.item_freely_list_bottum_layout);
  }
}
