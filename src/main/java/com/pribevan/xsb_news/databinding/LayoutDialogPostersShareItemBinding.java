/*
 * Declares the data-binding contract for layout_dialog_posters_share_item, exposing an RRImageView
 * img and an RRTextView title. The inflate and bind overloads resolve a binding component, using
 * DataBindingUtil.getDefaultComponent when none is given. They then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result
 * to this type. A subclass fills the two fields through the protected constructor.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public abstract class LayoutDialogPostersShareItemBinding extends ViewDataBinding {
  @NonNull
  public final RRImageView img;

  @NonNull
  public final RRTextView title;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. img and title
   * are stored in that argument order, which a subclass must follow.
   */
  protected LayoutDialogPostersShareItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RRImageView img, RRTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.title = title;
  }

  @NonNull
  public static LayoutDialogPostersShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPostersShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's views are not attached
    // anywhere.
    return (LayoutDialogPostersShareItemBinding)ViewDataBinding.<LayoutDialogPostersShareItemBinding>inflateInternal(inflater, R.layout.layout_dialog_posters_share_item, null, false, component);
  }

  @NonNull
  public static LayoutDialogPostersShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated three-argument form forwards to the four-argument form with the default
    // component, so both end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPostersShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutDialogPostersShareItemBinding)ViewDataBinding.<LayoutDialogPostersShareItemBinding>inflateInternal(inflater, R.layout.layout_dialog_posters_share_item, root, attachToRoot, component);
  }

  public static LayoutDialogPostersShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogPostersShareItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from layout_dialog_posters_share_item, or the binding
    // returned for it will not match this cast.
    return (LayoutDialogPostersShareItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_dialog_posters_share_item);
  }
}
