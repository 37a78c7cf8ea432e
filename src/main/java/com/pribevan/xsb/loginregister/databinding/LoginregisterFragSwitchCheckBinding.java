/*
 * Declares the data-binding holder for the switch-check fragment layout: five view fields plus a
 * bindable dialogBean variable whose setter is left to a subclass. The static inflate and bind
 * methods go through ViewDataBinding and DataBindingUtil, which supply the concrete binding for
 * the layout. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.dialog.SwitchDialogUtil;

public abstract class LoginregisterFragSwitchCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button lfscCancelBtn;

  @NonNull
  public final Button lfscCheckBtn;

  @NonNull
  public final Group lfscCheckGroup;

  @NonNull
  public final LoadingView lfscLoadingLv;

  @NonNull
  public final TextView lfscMainMessageTv;

  /**
   * Backing field for the dialogBean variable. getDialogBean reads it directly, and it stays null
   * until setDialogBean or setVariable stores a value.
   */
  @Bindable
  protected SwitchDialogUtil.SwitchDialogBean mDialogBean;

  protected LoginregisterFragSwitchCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button lfscCancelBtn, Button lfscCheckBtn, Group lfscCheckGroup,
      LoadingView lfscLoadingLv, TextView lfscMainMessageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lfscCancelBtn = lfscCancelBtn;
    this.lfscCheckBtn = lfscCheckBtn;
    this.lfscCheckGroup = lfscCheckGroup;
    this.lfscLoadingLv = lfscLoadingLv;
    this.lfscMainMessageTv = lfscMainMessageTv;
  }

  /**
   * Abstract, so the concrete binding decides what setting the variable does.
   */
  public abstract void setDialogBean(@Nullable SwitchDialogUtil.SwitchDialogBean dialogBean);

  @Nullable
  public SwitchDialogUtil.SwitchDialogBean getDialogBean() {
    return mDialogBean;
  }

  @NonNull
  public static LoginregisterFragSwitchCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginregisterFragSwitchCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginregisterFragSwitchCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id, attaching to parent only when attachToParent is
    // true, and returns the binding made for it, cast to this type.
    return ViewDataBinding.<LoginregisterFragSwitchCheckBinding>inflateInternal(inflater, R.layout.loginregister_frag_switch_check, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LoginregisterFragSwitchCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attach.
    return ViewDataBinding.<LoginregisterFragSwitchCheckBinding>inflateInternal(inflater, R.layout.loginregister_frag_switch_check, null, false, component);
  }

  public static LoginregisterFragSwitchCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginregisterFragSwitchCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the binding lookup pick the class for this layout; the cast
    // narrows its ViewDataBinding result.
    return (LoginregisterFragSwitchCheckBinding)bind(component, view, R.layout.loginregister_frag_switch_check);
  }
}
