/*
 * Data-binding base type for the news_item_special_card_item layout, exposing an RLinearLayout
 * named content and an ImageView for the head image. The concrete subclass constructs it with
 * views resolved from the inflated tree. inflate overloads route to
 * ViewDataBinding.inflateInternal for this layout. bind overloads ask ViewDataBinding.bind to
 * build the matching binding for an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.pribevan.xsb_news_common.R;

public abstract class NewsItemSpecialCardItemBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout content;

  @NonNull
  public final ImageView headImg;

  /**
   * The subclass passes zero for _localFieldCount, because the layout observes no fields.
   */
  protected NewsItemSpecialCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout content, ImageView headImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headImg = headImg;
  }

  @NonNull
  public static NewsItemSpecialCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the root receives no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemSpecialCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemSpecialCardItemBinding>inflateInternal(inflater, R.layout.news_item_special_card_item, null, false, component);
  }

  @NonNull
  public static NewsItemSpecialCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers do not need the deprecated overload that
    // takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemSpecialCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shares its argument meanings with LayoutInflater.inflate, with component passed through to
    // the binding.
    return ViewDataBinding.<NewsItemSpecialCardItemBinding>inflateInternal(inflater, R.layout.news_item_special_card_item, root, attachToRoot, component);
  }

  public static NewsItemSpecialCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemSpecialCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds as long as that class extends this
    // type.
    return (NewsItemSpecialCardItemBinding)bind(component, view, R.layout.news_item_special_card_item);
  }
}
