/*
 * Abstract data-binding class for dialog_layout_city_item: it holds the icon, name and container
 * views plus a bindable CascadeTenant, and the generated subclass implements setBean and pushes
 * the bean into the views. The static inflate and bind overloads all go through ViewDataBinding
 * with a binding component. The parameterless forms use DataBindingUtil's default component.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.ruffian.library.widget.RLinearLayout;
import com.pribevan.mvp.bean.CascadeTenant;
import com.pribevan.xsb.loginregister.R;

public abstract class DialogLayoutCityItemBinding extends ViewDataBinding {
  @NonNull
  public final RRImageView appIcon;

  @NonNull
  public final RRTextView appName;

  @NonNull
  public final RLinearLayout content;

  /**
   * Written only by the subclass's setBean, and read by getBean and during binding; it is null
   * until a bean is set.
   */
  @Bindable
  protected CascadeTenant mBean;

  protected DialogLayoutCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRImageView appIcon, RRTextView appName, RLinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.content = content;
  }

  /**
   * The implementation stores the bean, marks it dirty and schedules a rebind, so the views update
   * on the next binding pass rather than at once.
   */
  public abstract void setBean(@Nullable CascadeTenant bean);

  @Nullable
  public CascadeTenant getBean() {
    return mBean;
  }

  @NonNull
  public static DialogLayoutCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so every inflate path ends
    // in ViewDataBinding.inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLayoutCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated from this layout instead of creating a new one.
   */
  public static DialogLayoutCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogLayoutCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a general ViewDataBinding built for this layout ID; the cast relies
    // on that layout producing this class.
    return (DialogLayoutCityItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_city_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogLayoutCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLayoutCityItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_city_item, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLayoutCityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout ID lets the data-binding framework pick the binding class for the view;
    // the result is cast to this type.
    return (DialogLayoutCityItemBinding)bind(component, view, R.layout.dialog_layout_city_item);
  }
}
