/*
 * Gives typed access to the date picker layout's calendar, year switch and close button. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with layout_dialog_time_select_item.
 * Every bind overload ends in ViewDataBinding.bind with the same layout. The overloads without a
 * component parameter pass DataBindingUtil's default component.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.xsb_news.R;

/**
 * Base binding for the e-paper date picker dialog: the year switch, the close button and the
 * calendar. It declares no variables.
 */
public abstract class LayoutDialogTimeSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView changeYear;

  @NonNull
  public final ImageView close;

  /**
   * Takes the views that the subclass has already found. _localFieldCount is handed to
   * ViewDataBinding as the number of observed fields it tracks.
   */
  protected LayoutDialogTimeSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarView, TextView changeYear, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.changeYear = changeYear;
    this.close = close;
  }

  /**
   * When attachToRoot is false, the inflated layout is not added to root, and root only supplies
   * layout params.
   */
  @NonNull
  public static LayoutDialogTimeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component that DataBindingUtil.setDefaultComponent installed app-wide, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogTimeSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogTimeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogTimeSelectItemBinding>inflateInternal(inflater, R.layout.layout_dialog_time_select_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDialogTimeSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout params.
    return ViewDataBinding.<LayoutDialogTimeSelectItemBinding>inflateInternal(inflater, R.layout.layout_dialog_time_select_item, null, false, component);
  }

  /**
   * Expects a view that was inflated from layout_dialog_time_select_item.
   */
  public static LayoutDialogTimeSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogTimeSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogTimeSelectItemBinding)bind(component, view, R.layout.layout_dialog_time_select_item);
  }
}
