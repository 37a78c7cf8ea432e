/*
 * Declares the data-binding type for news_djhao_list, exposing seven views including two
 * RecyclerViews, a LoadingView and a thumbnail ImageView. Every static inflate and bind overload
 * funnels into ViewDataBinding with this layout id and a binding component. When no component is
 * given, they fall back to DataBindingUtil.getDefaultComponent(), so callers get a concrete
 * subclass of this abstract type.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.view.RRTextView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news_common.R;

public abstract class NewsDjhaoListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RRTextView platformName;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final RecyclerView userRecyclerView;

  protected NewsDjhaoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, FrameLayout layoutTop, RecyclerView listRecyclerView,
      LoadingView loading, RRTextView platformName, ImageView thumb,
      RecyclerView userRecyclerView) {
    // _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
    // references are stored as given, with no lookups here.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.layoutTop = layoutTop;
    this.listRecyclerView = listRecyclerView;
    this.loading = loading;
    this.platformName = platformName;
    this.thumb = thumb;
    this.userRecyclerView = userRecyclerView;
  }

  @NonNull
  public static NewsDjhaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDjhaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsDjhaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component. ViewDataBinding.inflateInternal
    // inflates news_djhao_list and returns the binding cast to this type.
    return ViewDataBinding.<NewsDjhaoListBinding>inflateInternal(inflater, R.layout.news_djhao_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsDjhaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<NewsDjhaoListBinding>inflateInternal(inflater, R.layout.news_djhao_list, null, false, component);
  }

  public static NewsDjhaoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDjhaoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id tells the binding lookup which layout to
    // expect, and the result is cast to this type.
    return (NewsDjhaoListBinding)bind(component, view, R.layout.news_djhao_list);
  }
}
