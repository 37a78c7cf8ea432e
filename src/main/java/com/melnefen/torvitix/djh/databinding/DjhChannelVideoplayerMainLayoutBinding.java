/*
 * Abstract data-binding base for djh_channel_videoplayer_main_layout that exposes the loading
 * view, the RecyclerView and its SwipeRefreshLayout as fields. Every inflate and bind overload
 * ends in the ViewDataBinding library, which creates the binding object for this layout id. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.LoadingView;

/**
 * Holds the views of djh_channel_videoplayer_main_layout: the paged video list inside its
 * pull-to-refresh layout, and the loading view over it. The layout has no variables.
 */
public abstract class DjhChannelVideoplayerMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshId;

  protected DjhChannelVideoplayerMainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshId) {
    // _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshId = swipeRefreshId;
  }

  @NonNull
  public static DjhChannelVideoplayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so callers never pass the
    // deprecated component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DjhChannelVideoplayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DjhChannelVideoplayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DjhChannelVideoplayerMainLayoutBinding>inflateInternal(inflater, R.layout.djh_channel_videoplayer_main_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DjhChannelVideoplayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container, and the caller must add it.
    return ViewDataBinding.<DjhChannelVideoplayerMainLayoutBinding>inflateInternal(inflater, R.layout.djh_channel_videoplayer_main_layout, null, false, component);
  }

  public static DjhChannelVideoplayerMainLayoutBinding bind(@NonNull View view) {
    // bind works on a view that is already inflated; the view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DjhChannelVideoplayerMainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DjhChannelVideoplayerMainLayoutBinding)bind(component, view, R.layout.djh_channel_videoplayer_main_layout);
  }
}
