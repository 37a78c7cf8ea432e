/*
 * Provides the data-binding class for the video list layout and exposes the single ByRecyclerView
 * found in it as sprecycle. Every static factory either inflates the layout resource or binds a
 * view that already exists. The shorter overloads supply DataBindingUtil's default component and
 * forward to the overloads that take a component. Those pass this layout's id to ViewDataBinding's
 * inflateInternal or bind. The Impl subclass does the actual view lookup and tracks pending
 * bindings.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

public abstract class LayoutWenzhengVideoListRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final ByRecyclerView sprecycle;

  protected LayoutWenzhengVideoListRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ByRecyclerView sprecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the view the subclass found for R.id.sprecycle, so it never changes for
    // the life of the binding.
    this.sprecycle = sprecycle;
  }

  @NonNull
  public static LayoutWenzhengVideoListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Forwards with the default component; container supplies layout params, and attachToParent
    // decides whether the root is added to it.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWenzhengVideoListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWenzhengVideoListRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWenzhengVideoListRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    // The layout id passed here fixes which XML is inflated, so the result is always this binding
    // type or a subclass.
    return ViewDataBinding.<LayoutWenzhengVideoListRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_wenzheng_video_list_recycler_view, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutWenzhengVideoListRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no container, the inflated root comes back detached and its root layout params are not
    // resolved against any parent.
    return ViewDataBinding.<LayoutWenzhengVideoListRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_wenzheng_video_list_recycler_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutWenzhengVideoListRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view came from this layout, because bind chooses the binding
    // class by the layout id given.
    return (LayoutWenzhengVideoListRecyclerViewBinding)bind(component, view, R.layout.layout_wenzheng_video_list_recycler_view);
  }
}
