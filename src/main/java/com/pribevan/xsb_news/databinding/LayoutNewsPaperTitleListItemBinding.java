/*
 * Declares the typed handle for the newspaper title list item layout, whose one referenced child
 * is the round text view title. The static inflate overloads inflate the layout, optionally under
 * a parent, and the bind overloads wrap a view tree that is already inflated. When no component is
 * given DataBindingUtil's default one is used, and every path ends in inflateInternal or the base
 * bind with this layout's id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

@SuppressWarnings("unchecked")
public abstract class LayoutNewsPaperTitleListItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView title;

  protected LayoutNewsPaperTitleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static LayoutNewsPaperTitleListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewsPaperTitleListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperTitleListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates this layout under parent, attaching it only when attachToParent is true, and
    // returns its binding.
    return ViewDataBinding.<LayoutNewsPaperTitleListItemBinding>inflateInternal(inflater, R.layout.layout_news_paper_title_list_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperTitleListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsPaperTitleListItemBinding>inflateInternal(inflater, R.layout.layout_news_paper_title_list_item, null, false, component);
  }

  public static LayoutNewsPaperTitleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsPaperTitleListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already inflated view under this layout's id and casts it to
    // this type.
    return (LayoutNewsPaperTitleListItemBinding)bind(component, view, R.layout.layout_news_paper_title_list_item);
  }
}
