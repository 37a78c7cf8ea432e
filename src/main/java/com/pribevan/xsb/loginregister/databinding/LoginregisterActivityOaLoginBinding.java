/*
 * Binds this login layout, whose root is a FrameLayout, to an object holding its six required
 * child views: a login button, name and password fields, and three text views. inflate builds the
 * tree from the layout resource and hands it to bind. bind looks up each id in a fixed order and
 * constructs the instance only when all are found. No included sub-layout is wrapped, so every
 * field is a plain view.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

/**
 * This class implements a {@link ViewBinding} for the layout file
 * {@link R.layout#loginregister_activity_oa_login}.
 */
public final class LoginregisterActivityOaLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView btnLogin;

  @NonNull
  public final PhoneEditText etName;

  @NonNull
  public final EasyEditText etPwd;

  @NonNull
  public final RoundTextView tvForgetPwd;

  @NonNull
  public final RoundTextView tvOtherLogin;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private, so an instance only exists after bind has found all six views.
   */
  private LoginregisterActivityOaLoginBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnLogin, @NonNull PhoneEditText etName, @NonNull EasyEditText etPwd,
      @NonNull RoundTextView tvForgetPwd, @NonNull RoundTextView tvOtherLogin,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etName = etName;
    this.etPwd = etPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvOtherLogin = tvOtherLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityOaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment; the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityOaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens once, below, and only on request;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.loginregister_activity_oa_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityOaLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order written, so the first failure wins: with both et_pwd and tv_title
    // absent, the message names et_pwd.
    missingId: {
      id = R.id.btn_login;
      RoundTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_name;
      PhoneEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EasyEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      RoundTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      RoundTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; passing a tree with another root to bind
      // throws ClassCastException.
      return new LoginregisterActivityOaLoginBinding((FrameLayout) rootView, btnLogin, etName, etPwd,
          tvForgetPwd, tvOtherLogin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
