/*
 * Declares the typed handle for a data-binding layout whose one referenced child is the image view
 * imagePaper, with static factories to inflate or bind it. Inflate overloads without a component
 * fall back to DataBindingUtil's default component and all reach inflateInternal with this
 * layout's id. bind does the same through the base class bind for an existing view tree. The
 * concrete lookup of imagePaper happens in a subclass via the protected constructor.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.newspaper.dialog.NewsPaperImageView;
import com.pribevan.xsb_news.R;

@SuppressWarnings("unchecked")
public abstract class LayoutNewsPaperReadImageItemBinding extends ViewDataBinding {
  @NonNull
  public final NewsPaperImageView imagePaper;

  protected LayoutNewsPaperReadImageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewsPaperImageView imagePaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePaper = imagePaper;
  }

  @NonNull
  public static LayoutNewsPaperReadImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewsPaperReadImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true adds the root to parent; false only uses parent for layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperReadImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsPaperReadImageItemBinding>inflateInternal(inflater, R.layout.layout_news_paper_read_image_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperReadImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsPaperReadImageItemBinding>inflateInternal(inflater, R.layout.layout_news_paper_read_image_item, null, false, component);
  }

  public static LayoutNewsPaperReadImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsPaperReadImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout's id and narrows it to this type.
    return (LayoutNewsPaperReadImageItemBinding)bind(component, view, R.layout.layout_news_paper_read_image_item);
  }
}
