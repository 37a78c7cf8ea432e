package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_mine.R;

/**
 * Base binding for the xsb_mine_bottom_old_data_recycler_view layout:
 * the old-data list block; no caller names a view of it.
 * The layout has no views with ids, so the binding holds only its root.
 */
public abstract class XsbMineBottomOldDataRecyclerViewBinding extends ViewDataBinding {
  protected XsbMineBottomOldDataRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XsbMineBottomOldDataRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XsbMineBottomOldDataRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static XsbMineBottomOldDataRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XsbMineBottomOldDataRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XsbMineBottomOldDataRecyclerViewBinding>inflateInternal(inflater, R.layout.xsb_mine_bottom_old_data_recycler_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static XsbMineBottomOldDataRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XsbMineBottomOldDataRecyclerViewBinding>inflateInternal(inflater, R.layout.xsb_mine_bottom_old_data_recycler_view, null, false, component);
  }

  @Deprecated
  public static XsbMineBottomOldDataRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class reject a view that was not inflated from this layout.
    return (XsbMineBottomOldDataRecyclerViewBinding)bind(component, view, R.layout.xsb_mine_bottom_old_data_recycler_view);
  }
}
