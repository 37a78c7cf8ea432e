/*
 * Declares the data-binding holder for the short_drama_more_item_recycler_view layout, whose
 * single exposed view is a RecyclerView. Inflation and binding both delegate to ViewDataBinding
 * with this layout id. The plain inflate and bind overloads fill in DataBindingUtil's default
 * component before calling the deprecated ones that take it explicitly.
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

import com.pribevan.xsb_news.R;

public abstract class ShortDramaMoreItemRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies both the local field count and the RecyclerView; here that view is also
   * the layout root.
   */
  protected ShortDramaMoreItemRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ShortDramaMoreItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so a true flag attaches the new view to root
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortDramaMoreItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortDramaMoreItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShortDramaMoreItemRecyclerViewBinding>inflateInternal(inflater, R.layout.short_drama_more_item_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShortDramaMoreItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument path always inflates without a parent and leaves the result unattached.
    return ViewDataBinding.<ShortDramaMoreItemRecyclerViewBinding>inflateInternal(inflater, R.layout.short_drama_more_item_recycler_view, null, false, component);
  }

  public static ShortDramaMoreItemRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortDramaMoreItemRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime building this type for the given layout id.
    return (ShortDramaMoreItemRecyclerViewBinding)bind(component, view, R.layout.short_drama_more_item_recycler_view);
  }
}
