/*
 * Holds typed references to the views of the bind-phone layout: a LinearLayout root with a bind
 * button, a countdown code button, a phone field and a verification-code field. Callers get an
 * instance through inflate, which builds the view tree and hands it to bind. They can also call
 * bind directly on a tree that is already inflated. bind looks up each view, stops at the first
 * one that is absent, and otherwise passes them all to the private constructor, so every public
 * field is set once and is non-null.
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
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

/**
 * 绑定手机
 */
public final class LoginregisterActivityBindPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the other fields are views that bind found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnBind;

  @NonNull
  public final CountDownButton codeCountDownBtn;

  @NonNull
  public final PhoneEditText etPhone;

  @NonNull
  public final EasyEditText etValidateCode;

  private LoginregisterActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnBind, @NonNull CountDownButton codeCountDownBtn,
      @NonNull PhoneEditText etPhone, @NonNull EasyEditText etValidateCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.codeCountDownBtn = codeCountDownBtn;
    this.etPhone = etPhone;
    this.etValidateCode = etValidateCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach is false here.
    // Attaching is left to addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.loginregister_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming that view and
    // the message reports the first missing one. For example, if btn_bind is found but
    // codeCountDownBtn is not, the error names codeCountDownBtn.
    missingId: {
      id = R.id.btn_bind;
      RoundTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.codeCountDownBtn;
      CountDownButton codeCountDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeCountDownBtn == null) {
        break missingId;
      }

      id = R.id.et_phone;
      PhoneEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_validate_code;
      EasyEditText etValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (etValidateCode == null) {
        break missingId;
      }

      return new LoginregisterActivityBindPhoneBinding((LinearLayout) rootView, btnBind,
          codeCountDownBtn, etPhone, etValidateCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
