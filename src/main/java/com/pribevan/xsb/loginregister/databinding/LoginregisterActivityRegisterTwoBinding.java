/*
 * Binds the second register screen's layout, which holds a countdown button, two EasyEditText
 * inputs, a register button and two protocol texts. Callers use inflate, or bind on a tree they
 * already have. bind checks the six children in a fixed order and stops at the first one that is
 * missing. It either returns a binding with all fields set or throws NullPointerException naming
 * that child, so code using the public fields never needs null checks.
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

public final class LoginregisterActivityRegisterTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnRegister;

  @NonNull
  public final CountDownButton codeCountDownBtn;

  @NonNull
  public final EasyEditText etPwd;

  @NonNull
  public final EasyEditText etValidateCode;

  @NonNull
  public final RoundTextView tvUserProtocol1;

  @NonNull
  public final RoundTextView tvUserProtocol2;

  /**
   * Reachable only from bind, after each of the six views has been found.
   */
  private LoginregisterActivityRegisterTwoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnRegister, @NonNull CountDownButton codeCountDownBtn,
      @NonNull EasyEditText etPwd, @NonNull EasyEditText etValidateCode,
      @NonNull RoundTextView tvUserProtocol1, @NonNull RoundTextView tvUserProtocol2) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.codeCountDownBtn = codeCountDownBtn;
    this.etPwd = etPwd;
    this.etValidateCode = etValidateCode;
    this.tvUserProtocol1 = tvUserProtocol1;
    this.tvUserProtocol2 = tvUserProtocol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view to hand to setContentView or to add to a container; it is the root passed
    // to bind.
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityRegisterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root is built without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityRegisterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false on purpose: if the inflater attached the view itself it would
    // return the parent rather than the layout root, and bind would search the wrong tree.
    // Attaching happens just after, and only when requested.
    View root = inflater.inflate(R.layout.loginregister_activity_register_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityRegisterTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and only the first gap is reported; if
      // both codeCountDownBtn and et_pwd are absent, the exception names codeCountDownBtn.
      id = R.id.btn_register;
      RoundTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.tv_user_protocol_1;
      RoundTextView tvUserProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol_2;
      RoundTextView tvUserProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so this binding works only for a tree whose top element is
      // that type.
      return new LoginregisterActivityRegisterTwoBinding((LinearLayout) rootView, btnRegister,
          codeCountDownBtn, etPwd, etValidateCode, tvUserProtocol1, tvUserProtocol2);
    }
    // getResourceName gives a name of the form package:type/entry, which is clearer in the message
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
