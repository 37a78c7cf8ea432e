/*
 * Gives typed fields for the second forgot-password layout: a confirm button, a countdown code
 * button, a password field and a verification-code field under a LinearLayout root. inflate builds
 * the tree and calls bind. bind looks up the four views in order and stops at the first missing
 * one with a NullPointerException carrying its resource name. Otherwise it constructs the
 * instance, so all four fields are non-null.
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

public final class LoginregisterActivityForgetPwdTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four public fields are views that bind found beneath this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnOk;

  @NonNull
  public final CountDownButton codeCountDownBtn;

  @NonNull
  public final EasyEditText etPwd;

  @NonNull
  public final EasyEditText etValidateCode;

  private LoginregisterActivityForgetPwdTwoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnOk, @NonNull CountDownButton codeCountDownBtn,
      @NonNull EasyEditText etPwd, @NonNull EasyEditText etValidateCode) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.codeCountDownBtn = codeCountDownBtn;
    this.etPwd = etPwd;
    this.etValidateCode = etValidateCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityForgetPwdTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityForgetPwdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attach false. The conditional addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loginregister_activity_forget_pwd_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityForgetPwdTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if et_pwd is missing, the break leaves id
    // at et_pwd and the error names that view, even though btn_ok and codeCountDownBtn were found.
    missingId: {
      id = R.id.btn_ok;
      RoundTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.codeCountDownBtn;
      CountDownButton codeCountDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeCountDownBtn == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EasyEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_validate_code;
      EasyEditText etValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (etValidateCode == null) {
        break missingId;
      }

      return new LoginregisterActivityForgetPwdTwoBinding((LinearLayout) rootView, btnOk,
          codeCountDownBtn, etPwd, etValidateCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
