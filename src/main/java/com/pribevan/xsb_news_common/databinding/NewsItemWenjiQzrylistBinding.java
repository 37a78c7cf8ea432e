/*
 * Declares the data-binding handle for news_item_wenji_qzrylist, with six final view fields: two
 * ImageViews, a DanmakuView, a LoadingView, an RRTextView and the ConstraintLayout root. Every
 * inflate overload ends in inflateInternal for this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). NewsItemWenjiQzrylistBindingImpl resolves the views and
 * passes them through the protected constructor, whose parameters run in alphabetical field order
 * rather than layout order.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.danmaku.render.engine.DanmakuView;
import com.lorvivan.view.RRTextView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news_common.R;

public abstract class NewsItemWenjiQzrylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RRTextView personCount;

  /**
   * Unlike the other fields, this is the layout root itself, filled from slot 0 by
   * NewsItemWenjiQzrylistBindingImpl.
   */
  @NonNull
  public final ConstraintLayout rootView;

  protected NewsItemWenjiQzrylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, DanmakuView danmakuView, ImageView image,
      LoadingView loading, RRTextView personCount, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.danmakuView = danmakuView;
    this.image = image;
    this.loading = loading;
    this.personCount = personCount;
    this.rootView = rootView;
  }

  @NonNull
  public static NewsItemWenjiQzrylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot straight through; with attachToRoot false, root is used only for
   * layout params.
   */
  @NonNull
  public static NewsItemWenjiQzrylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWenjiQzrylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemWenjiQzrylistBinding>inflateInternal(inflater, R.layout.news_item_wenji_qzrylist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsItemWenjiQzrylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, inflated with no parent and not attached.
    return ViewDataBinding.<NewsItemWenjiQzrylistBinding>inflateInternal(inflater, R.layout.news_item_wenji_qzrylist, null, false, component);
  }

  public static NewsItemWenjiQzrylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the result is cast to this type, which holds
   * when the view came from news_item_wenji_qzrylist.
   */
  @Deprecated
  public static NewsItemWenjiQzrylistBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsItemWenjiQzrylistBinding)bind(component, view, R.layout.news_item_wenji_qzrylist);
  }
}
