/*
 * Typed access to the tab layout's name text and sticker image, plus factories that inflate or
 * bind that layout with the app-wide default binding component.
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

/**
 * A channel tab of the listen-news dialog: its name and the mark under the selected one.
 */
public abstract class LayoutBroadcastingTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tabName;

  @NonNull
  public final android.widget.ImageView tabSticker;

  /**
   * The two views come from the subclass constructor, already looked up by id.
   */
  protected LayoutBroadcastingTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tabName, android.widget.ImageView tabSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabName = tabName;
    this.tabSticker = tabSticker;
  }

  /**
   * root supplies the layout parameters and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static LayoutBroadcastingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutBroadcastingTabBinding>inflateInternal(inflater, R.layout.layout_broadcasting_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not applied.
   */
  @NonNull
  public static LayoutBroadcastingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutBroadcastingTabBinding>inflateInternal(inflater, R.layout.layout_broadcasting_tab, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_broadcasting_tab; the general bind result is cast to this
   * type.
   */
  public static LayoutBroadcastingTabBinding bind(@NonNull View view) {
    return (LayoutBroadcastingTabBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_broadcasting_tab);
  }
}
