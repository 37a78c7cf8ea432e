/*
 * Declares the data-binding handle for news_item_wenji_video_list, holding a FrameLayout, a
 * NewsHeadView and a LoadingView as final fields. The inflate overloads reach inflateInternal with
 * this layout id, and the bind overloads reach ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is used where no component is given.
 * NewsItemWenjiVideoListBindingImpl fills the fields through the protected constructor and keeps
 * the root itself.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.NewsHeadView;

public abstract class NewsItemWenjiVideoListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final NewsHeadView headView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Stores views passed by the subclass in alphabetical order: content, headView, loadingView.
   */
  protected NewsItemWenjiVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, NewsHeadView headView, LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headView = headView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static NewsItemWenjiVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight to the inflater through the deprecated overload below.
   */
  @NonNull
  public static NewsItemWenjiVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsItemWenjiVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsItemWenjiVideoListBinding>inflateInternal(inflater, R.layout.news_item_wenji_video_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewsItemWenjiVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null parent and attachToRoot false.
    return ViewDataBinding.<NewsItemWenjiVideoListBinding>inflateInternal(inflater, R.layout.news_item_wenji_video_list, null, false, component);
  }

  public static NewsItemWenjiVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view belongs to news_item_wenji_video_list.
   */
  @Deprecated
  public static NewsItemWenjiVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsItemWenjiVideoListBinding)bind(component, view, R.layout.news_item_wenji_video_list);
  }
}
