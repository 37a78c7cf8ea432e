/*
 * Declares the typed handle for the dialog_layout_switch_city layout: nine final view references,
 * set once through the constructor, plus static factories. Each factory either binds an existing
 * view or inflates the layout through the data binding library, then casts the result to this
 * type. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * every path ends in a deprecated component-taking overload.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb.loginregister.R;

/**
 * Abstract; DialogLayoutSwitchCityBindingImpl supplies the view instances and the dirty-flag
 * handling.
 */
public abstract class DialogLayoutSwitchCityBinding extends ViewDataBinding {
  @NonNull
  public final RRTextView cancelBtn;

  @NonNull
  public final RRTextView confirmBtn;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox reminderWeek;

  @NonNull
  public final RRTextView tvDes;

  @NonNull
  public final RRTextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it. The views
   * are stored as given, in the order the subclass pulls them from its binding array.
   */
  protected DialogLayoutSwitchCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRTextView cancelBtn, RRTextView confirmBtn, CardView layoutCard, View lineTop,
      RecyclerView recyclerView, CheckBox reminderWeek, RRTextView tvDes, RRTextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.layoutCard = layoutCard;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.reminderWeek = reminderWeek;
    this.tvDes = tvDes;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view already inflated from dialog_layout_switch_city, using the default component.
   */
  public static DialogLayoutSwitchCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLayoutSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLayoutSwitchCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the library's lookup to dialog_layout_switch_city, so the returned
    // binding can be cast to this type.
    return (DialogLayoutSwitchCityBinding)bind(component, view, R.layout.dialog_layout_switch_city);
  }

  @Deprecated
  @NonNull
  public static DialogLayoutSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, root only supplies layout params. With
    // attachToRoot true, the inflated tree is added to root.
    return (DialogLayoutSwitchCityBinding)inflateInternal(inflater, R.layout.dialog_layout_switch_city, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLayoutSwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLayoutSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached.
    return (DialogLayoutSwitchCityBinding)inflateInternal(inflater, R.layout.dialog_layout_switch_city, null, false, component);
  }
}
