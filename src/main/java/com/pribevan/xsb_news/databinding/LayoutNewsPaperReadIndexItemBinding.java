/*
 * Declares the typed handle for a data-binding layout whose one referenced child is the text view
 * index, plus static factories to create it. Callers inflate it fresh, optionally into a parent,
 * or bind an existing view tree. Overloads lacking a component use the default one, and all of
 * them end in inflateInternal or the base bind with this layout's id. The protected constructor
 * lets a subclass supply the index view it found.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

@SuppressWarnings("unchecked")
public abstract class LayoutNewsPaperReadIndexItemBinding extends ViewDataBinding {
  @NonNull
  public final RRTextView index;

  protected LayoutNewsPaperReadIndexItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RRTextView index) {
    super(_bindingComponent, _root, _localFieldCount);
    // Held final, so the same index view belongs to this binding for its whole life.
    this.index = index;
  }

  @NonNull
  public static LayoutNewsPaperReadIndexItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewsPaperReadIndexItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperReadIndexItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsPaperReadIndexItemBinding>inflateInternal(inflater, R.layout.layout_news_paper_read_index_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperReadIndexItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root is inflated with no parent layout params and is left unattached.
    return ViewDataBinding.<LayoutNewsPaperReadIndexItemBinding>inflateInternal(inflater, R.layout.layout_news_paper_read_index_item, null, false, component);
  }

  public static LayoutNewsPaperReadIndexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsPaperReadIndexItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutNewsPaperReadIndexItemBinding)bind(component, view, R.layout.layout_news_paper_read_index_item);
  }
}
