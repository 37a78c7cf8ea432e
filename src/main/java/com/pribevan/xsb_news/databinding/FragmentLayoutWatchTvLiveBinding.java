/*
 * Abstract data binding for the fragment_layout_watch_tv_live layout, exposing its loading view,
 * list, title bar and video player as public final fields that the protected constructor sets
 * once. Static factories either bind an existing view or inflate the layout, all ending in
 * ViewDataBinding.bind or inflateInternal with that layout id and a cast to this type. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public abstract class FragmentLayoutWatchTvLiveBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final VideoPlayerView videoPlayView;

  /**
   * The subclass passes the views in this parameter order and 0 for _localFieldCount, matching its
   * onFieldChange that never reports a change.
   */
  protected FragmentLayoutWatchTvLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView, RecyclerView recyclerView, TitleView titleView,
      VideoPlayerView videoPlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.videoPlayView = videoPlayView;
  }

  public static FragmentLayoutWatchTvLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutWatchTvLiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_layout_watch_tv_live
    // layout.
    return (FragmentLayoutWatchTvLiveBinding)bind(component, view, R.layout.fragment_layout_watch_tv_live);
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; a null root means the layout's root
    // layout params are not applied.
    return (FragmentLayoutWatchTvLiveBinding)inflateInternal(inflater, R.layout.fragment_layout_watch_tv_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutWatchTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the caller still has to add the returned binding's
    // root to a parent.
    return (FragmentLayoutWatchTvLiveBinding)inflateInternal(inflater, R.layout.fragment_layout_watch_tv_live, null, false, component);
  }
}
