/*
 * Declares the typed handle for the newspaper title item layout, exposing two child views: the
 * linear layout content and the round text view index. Static inflate overloads create the layout,
 * with or without a parent and falling back to the default binding component, and bind overloads
 * attach to an existing tree. All routes end in the base class with this layout's id. A subclass
 * fills both fields through the protected constructor.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

@SuppressWarnings("unchecked")
public abstract class LayoutNewsPaperTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundTextView index;

  /**
   * Arguments come in the order content, index; a subclass must pass them in that order, not the
   * order the views are numbered in the layout.
   */
  protected LayoutNewsPaperTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, RoundTextView index) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.index = index;
  }

  @NonNull
  public static LayoutNewsPaperTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewsPaperTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsPaperTitleItemBinding>inflateInternal(inflater, R.layout.layout_news_paper_title_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsPaperTitleItemBinding>inflateInternal(inflater, R.layout.layout_news_paper_title_item, null, false, component);
  }

  public static LayoutNewsPaperTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsPaperTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutNewsPaperTitleItemBinding)bind(component, view, R.layout.layout_news_paper_title_item);
  }
}
