/*
 * Declares the item binding for the broadcasting dialog list: it holds the four views of
 * broadcasting_dialog_list_item_layout and offers static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 * BroadcastingDialogListItemLayoutBindingImpl supplies the concrete behaviour.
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
import com.lorvivan.view.RRTextView;
import com.lorvivan.view.WaveIndicatorView;
import com.ruffian.library.widget.RView;

public abstract class BroadcastingDialogListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RView icon;

  @NonNull
  public final RRTextView sourceTxt;

  @NonNull
  public final RRTextView title;

  @NonNull
  public final WaveIndicatorView wave;

  /**
   * Receives views already located from the mapped bindings array; _localFieldCount is the number
   * of observable slots, passed straight to ViewDataBinding.
   */
  protected BroadcastingDialogListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RView icon, RRTextView sourceTxt, RRTextView title,
      WaveIndicatorView wave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.sourceTxt = sourceTxt;
    this.title = title;
    this.wave = wave;
  }

  @NonNull
  public static BroadcastingDialogListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form reaches the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BroadcastingDialogListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BroadcastingDialogListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BroadcastingDialogListItemLayoutBinding>inflateInternal(inflater, R.layout.broadcasting_dialog_list_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BroadcastingDialogListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BroadcastingDialogListItemLayoutBinding>inflateInternal(inflater, R.layout.broadcasting_dialog_list_item_layout, null, false, component);
  }

  /**
   * Finds or creates the binding for a view already inflated from this layout, using the default
   * component.
   */
  public static BroadcastingDialogListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BroadcastingDialogListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from broadcasting_dialog_list_item_layout, which is the layout id
    // passed along.
    return (BroadcastingDialogListItemLayoutBinding)bind(component, view, R.layout.broadcasting_dialog_list_item_layout);
  }
}
