/*
 * Abstract data binding for the fragment_layout_broadcast_live layout that holds its nine views as
 * public final fields, assigned once by the protected constructor from a subclass such as
 * FragmentLayoutBroadcastLiveBindingImpl. Every static factory funnels into either
 * ViewDataBinding.bind or inflateInternal with that layout id, and casts the result to this type.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they
 * use whatever default component the app has set.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.view.RRImageView;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public abstract class FragmentLayoutBroadcastLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView left;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RRImageView thumb;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View topPlayBg;

  /**
   * Views arrive already cast by the subclass; _localFieldCount is the number of observable fields
   * the binding watches, and the subclass below passes 0.
   */
  protected FragmentLayoutBroadcastLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView left, LoadingView loadingView, ImageView playOrPause,
      RecyclerView recyclerView, ImageView right, ConstraintLayout rootView, RRImageView thumb,
      TitleView titleView, View topPlayBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left = left;
    this.loadingView = loadingView;
    this.playOrPause = playOrPause;
    this.recyclerView = recyclerView;
    this.right = right;
    this.rootView = rootView;
    this.thumb = thumb;
    this.titleView = titleView;
    this.topPlayBg = topPlayBg;
  }

  /**
   * Meant for the root view of an inflated fragment_layout_broadcast_live layout, since the
   * overload it calls binds against that layout id.
   */
  public static FragmentLayoutBroadcastLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutBroadcastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutBroadcastLiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLayoutBroadcastLiveBinding)bind(component, view, R.layout.fragment_layout_broadcast_live);
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutBroadcastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through; with a null root the inflater does not apply
    // the layout's own root layout params.
    return (FragmentLayoutBroadcastLiveBinding)inflateInternal(inflater, R.layout.fragment_layout_broadcast_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLayoutBroadcastLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutBroadcastLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (FragmentLayoutBroadcastLiveBinding)inflateInternal(inflater, R.layout.fragment_layout_broadcast_live, null, false, component);
  }
}
