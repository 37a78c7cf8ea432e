/*
 * Declares the data-binding contract for layout_dialog_posters_share. It holds ten final view
 * fields: text and image views, a ConstraintLayout, and a RecyclerView. Every static inflate and
 * bind entry point funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id and a binding component. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and pass it on. The abstract class only receives its fields
 * through the protected constructor; a subclass supplies the actual view instances.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public abstract class LayoutDialogPostersShareBinding extends ViewDataBinding {
  @NonNull
  public final RRTextView cancelBtn;

  @NonNull
  public final RRTextView date;

  @NonNull
  public final RRImageView image;

  @NonNull
  public final ConstraintLayout layoutPosters;

  @NonNull
  public final RRImageView qrCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RRTextView text;

  @NonNull
  public final RRTextView title;

  @NonNull
  public final RRImageView weather;

  @NonNull
  public final RRTextView week;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments are stored as-is into the public fields, so a subclass must pass each view in this
   * exact parameter order.
   */
  protected LayoutDialogPostersShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRTextView cancelBtn, RRTextView date, RRImageView image, ConstraintLayout layoutPosters,
      RRImageView qrCode, RecyclerView recyclerView, RRTextView text, RRTextView title,
      RRImageView weather, RRTextView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.date = date;
    this.image = image;
    this.layoutPosters = layoutPosters;
    this.qrCode = qrCode;
    this.recyclerView = recyclerView;
    this.text = text;
    this.title = title;
    this.weather = weather;
    this.week = week;
  }

  @NonNull
  public static LayoutDialogPostersShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with a null root and attachToRoot false, using the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPostersShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast assumes inflateInternal produced a binding for this layout id; the generic type
    // argument gives no runtime check beyond that cast.
    return (LayoutDialogPostersShareBinding)ViewDataBinding.<LayoutDialogPostersShareBinding>inflateInternal(inflater, R.layout.layout_dialog_posters_share, null, false, component);
  }

  @NonNull
  public static LayoutDialogPostersShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload, so both non-deprecated inflate paths reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogPostersShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutDialogPostersShareBinding)ViewDataBinding.<LayoutDialogPostersShareBinding>inflateInternal(inflater, R.layout.layout_dialog_posters_share, root, attachToRoot, component);
  }

  public static LayoutDialogPostersShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogPostersShareBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is keyed on the layout id, so the view passed in must be the root of a
    // layout_dialog_posters_share inflation for the cast to hold.
    return (LayoutDialogPostersShareBinding)ViewDataBinding.bind(component, view, R.layout.layout_dialog_posters_share);
  }
}
