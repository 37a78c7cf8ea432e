/*
 * Declares the data-binding handle for news_item_wenji_top, exposing two ImageViews, two
 * RoundTextViews and a FrameLayout as final fields. The inflate overloads end in inflateInternal
 * with this layout id, and the bind overloads end in ViewDataBinding.bind. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The FrameLayout field is a child container,
 * not the layout root, which NewsItemWenjiTopBindingImpl keeps separately.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public abstract class NewsItemWenjiTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headTit;

  @NonNull
  public final ImageView imgWenjiTop;

  @NonNull
  public final RoundTextView jyhits;

  @NonNull
  public final RoundTextView jynum;

  /**
   * A child FrameLayout filled from slot 1; the root view is not among these fields.
   */
  @NonNull
  public final FrameLayout wenjiTop;

  /**
   * Receives views in alphabetical field order, and the subclass maps its slots to that order.
   */
  protected NewsItemWenjiTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headTit, ImageView imgWenjiTop, RoundTextView jyhits, RoundTextView jynum,
      FrameLayout wenjiTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTit = headTit;
    this.imgWenjiTop = imgWenjiTop;
    this.jyhits = jyhits;
    this.jynum = jynum;
    this.wenjiTop = wenjiTop;
  }

  @NonNull
  public static NewsItemWenjiTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component: no parent, nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsItemWenjiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWenjiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Path that every inflate overload with a parent argument reaches; component is passed through
    // untyped.
    return ViewDataBinding.<NewsItemWenjiTopBinding>inflateInternal(inflater, R.layout.news_item_wenji_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsItemWenjiTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsItemWenjiTopBinding>inflateInternal(inflater, R.layout.news_item_wenji_top, null, false, component);
  }

  /**
   * Binds an existing view, which must have been inflated from news_item_wenji_top for the cast in
   * the overload below to succeed.
   */
  public static NewsItemWenjiTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemWenjiTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsItemWenjiTopBinding)bind(component, view, R.layout.news_item_wenji_top);
  }
}
