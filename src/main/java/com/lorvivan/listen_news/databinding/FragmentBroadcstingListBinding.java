/*
 * Declares the data binding for fragment_broadcsting_list and exposes its LoadingView and
 * XRecyclerView as fields. Its static inflate and bind methods mirror the list item binding: the
 * short forms supply DataBindingUtil.getDefaultComponent(), and every inflate ends in
 * ViewDataBinding.inflateInternal with this layout id.
 */
package com.lorvivan.listen_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

public abstract class FragmentBroadcstingListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final XRecyclerView recycler;

  /**
   * The views arrive already resolved by a subclass; _localFieldCount sets how many observable
   * slots the base class keeps.
   */
  protected FragmentBroadcstingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loading, XRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentBroadcstingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBroadcstingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcstingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBroadcstingListBinding>inflateInternal(inflater, R.layout.fragment_broadcsting_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBroadcstingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the binding's root is the layout's own
    // top view.
    return ViewDataBinding.<FragmentBroadcstingListBinding>inflateInternal(inflater, R.layout.fragment_broadcsting_list, null, false, component);
  }

  public static FragmentBroadcstingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBroadcstingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_broadcsting_list, the layout id passed
    // along.
    return (FragmentBroadcstingListBinding)bind(component, view, R.layout.fragment_broadcsting_list);
  }
}
