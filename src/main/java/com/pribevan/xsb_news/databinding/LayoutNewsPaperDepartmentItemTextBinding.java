/*
 * Declares the typed handle for a data-binding layout holding one round text view, title, and the
 * static factories that create it. Every inflate overload ends in inflateInternal with the layout
 * id, using the default binding component when the caller passes none. The two bind overloads
 * likewise end in the base class bind for the same layout id. Subclasses supply the concrete view
 * lookup through the protected constructor.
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
public abstract class LayoutNewsPaperDepartmentItemTextBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView title;

  /**
   * _localFieldCount is passed straight to the base class; title must already be the view found in
   * the inflated tree.
   */
  protected LayoutNewsPaperDepartmentItemTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static LayoutNewsPaperDepartmentItemTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewsPaperDepartmentItemTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperDepartmentItemTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsPaperDepartmentItemTextBinding>inflateInternal(inflater, R.layout.layout_news_paper_department_item_text, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNewsPaperDepartmentItemTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutNewsPaperDepartmentItemTextBinding>inflateInternal(inflater, R.layout.layout_news_paper_department_item_text, null, false, component);
  }

  public static LayoutNewsPaperDepartmentItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsPaperDepartmentItemTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutNewsPaperDepartmentItemTextBinding)bind(component, view, R.layout.layout_news_paper_department_item_text);
  }
}
