/*
 * Declares the sidebar dialog layout's binding type and exposes its back image and RecyclerView as
 * public fields. Every inflate and bind overload passes R.layout.fragment_dialog_home_sidebar to
 * the data binding library, supplying the default binding component when none is given. A subclass
 * such as FragmentDialogHomeSidebarBindingImpl fills the two fields through the protected
 * constructor.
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

import com.lorvivan.view.RRImageView;
import com.pribevan.xsb_news.R;

public abstract class FragmentDialogHomeSidebarBinding extends ViewDataBinding {
  @NonNull
  public final RRImageView back;

  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * FragmentDialogHomeSidebarBindingImpl passes 0.
   */
  protected FragmentDialogHomeSidebarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RRImageView back, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentDialogHomeSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses attachToRoot as given; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogHomeSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogHomeSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogHomeSidebarBinding>inflateInternal(inflater, R.layout.fragment_dialog_home_sidebar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogHomeSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is not attached to anything.
    return ViewDataBinding.<FragmentDialogHomeSidebarBinding>inflateInternal(inflater, R.layout.fragment_dialog_home_sidebar, null, false, component);
  }

  public static FragmentDialogHomeSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogHomeSidebarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the library returns for this layout, so the view must have been
    // inflated from it.
    return (FragmentDialogHomeSidebarBinding)bind(component, view, R.layout.fragment_dialog_home_sidebar);
  }
}
