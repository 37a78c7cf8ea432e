/*
 * Binds a layout whose LinearLayout root holds a next button and a phone-type input field named
 * etName. Both inflate overloads end in bind. bind resolves the two views by id and passes them to
 * the private constructor, or throws with the resource name when either is missing.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

/**
 * 找回密码第一步
 */
public final class LoginregisterActivityForgetPwdOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnNext;

  @NonNull
  public final PhoneEditText etName;

  private LoginregisterActivityForgetPwdOneBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnNext, @NonNull PhoneEditText etName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityForgetPwdOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityForgetPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true the root is added by
    // addView below, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.loginregister_activity_forget_pwd_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityForgetPwdOneBinding bind(@NonNull View rootView) {
    int id;
    // btnNext is checked before etName, so if both are absent the error names btn_next.
    missingId: {
      id = R.id.btn_next;
      RoundTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_name;
      PhoneEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new LoginregisterActivityForgetPwdOneBinding((LinearLayout) rootView, btnNext, etName);
    }
    // Runs only after a break. id holds the view that was not found, and getResourceName gives its
    // full package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
