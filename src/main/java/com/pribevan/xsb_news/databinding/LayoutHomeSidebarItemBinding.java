/*
 * Gives typed access to the sidebar entry's icon and name views. The inflate factories end in
 * ViewDataBinding.inflateInternal with layout_home_sidebar_item. The bind factories end in
 * ViewDataBinding.bind with the same layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news.R;

/**
 * Base binding for one entry of the home sidebar: its icon and its name. It declares no variables.
 */
public abstract class LayoutHomeSidebarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  /**
   * Receives the two views that the subclass found. _localFieldCount is passed on unchanged as the
   * number of observed fields.
   */
  protected LayoutHomeSidebarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView thumb, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumb = thumb;
    this.title = title;
  }

  /**
   * attachToRoot decides whether the new layout is added to root; otherwise root only provides
   * layout params.
   */
  @NonNull
  public static LayoutHomeSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeSidebarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeSidebarItemBinding>inflateInternal(inflater, R.layout.layout_home_sidebar_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHomeSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.<LayoutHomeSidebarItemBinding>inflateInternal(inflater, R.layout.layout_home_sidebar_item, null, false, component);
  }

  /**
   * The view must come from layout_home_sidebar_item for this binding to apply to it.
   */
  public static LayoutHomeSidebarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeSidebarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type.
    return (LayoutHomeSidebarItemBinding)bind(component, view, R.layout.layout_home_sidebar_item);
  }
}
