/*
 * Declares the data-binding holder for the shore_drama_item_textview_radius layout, exposing an
 * AppCompatImageView and an RRTextView as public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind goes through ViewDataBinding.bind
 * with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete object returned is the subclass the
 * data-binding runtime builds for this layout.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public abstract class ShoreDramaItemTextviewRadiusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView currentState;

  @NonNull
  public final RRTextView title;

  /**
   * _localFieldCount sizes the runtime's table of observed fields; the implementation in this
   * document passes 0.
   */
  protected ShoreDramaItemTextviewRadiusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView currentState, RRTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentState = currentState;
    this.title = title;
  }

  @NonNull
  public static ShoreDramaItemTextviewRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoreDramaItemTextviewRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoreDramaItemTextviewRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so with true the inflated view is added to root, and
    // root is then expected to be non-null.
    return ViewDataBinding.<ShoreDramaItemTextviewRadiusBinding>inflateInternal(inflater, R.layout.shore_drama_item_textview_radius, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShoreDramaItemTextviewRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is not attached to any container.
    return ViewDataBinding.<ShoreDramaItemTextviewRadiusBinding>inflateInternal(inflater, R.layout.shore_drama_item_textview_radius, null, false, component);
  }

  public static ShoreDramaItemTextviewRadiusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoreDramaItemTextviewRadiusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the runtime builds for this layout id to
    // this type.
    return (ShoreDramaItemTextviewRadiusBinding)bind(component, view, R.layout.shore_drama_item_textview_radius);
  }
}
