/*
 * Typed handles for the listen-news bar layout's five views, plus the usual inflate and bind entry
 * points, all using DataBindingUtil's default component.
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
 * The listen-news bar over a screen: the playing title, its close and open buttons.
 */
public abstract class TorvitixMainListenNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  @NonNull
  public final android.widget.TextView listenTitle;

  /**
   * Typed as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final android.view.View listenerClose;

  @NonNull
  public final android.widget.ImageView openClick;

  /**
   * Filled once from the subclass constructor in the declared field order.
   */
  protected TorvitixMainListenNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bg, androidx.constraintlayout.widget.ConstraintLayout content, android.widget.TextView listenTitle, android.view.View listenerClose, android.widget.ImageView openClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.content = content;
    this.listenTitle = listenTitle;
    this.listenerClose = listenerClose;
    this.openClick = openClick;
  }

  /**
   * The view is added to root only when attachToRoot is true; either way root lends its layout
   * parameters.
   */
  @NonNull
  public static TorvitixMainListenNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TorvitixMainListenNewsLayoutBinding>inflateInternal(inflater, R.layout.torvitix_main_listen_news_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the layout_ attributes on the layout's root are dropped.
   */
  @NonNull
  public static TorvitixMainListenNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TorvitixMainListenNewsLayoutBinding>inflateInternal(inflater, R.layout.torvitix_main_listen_news_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from torvitix_main_listen_news_layout.
   */
  public static TorvitixMainListenNewsLayoutBinding bind(@NonNull View view) {
    return (TorvitixMainListenNewsLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.torvitix_main_listen_news_layout);
  }
}
