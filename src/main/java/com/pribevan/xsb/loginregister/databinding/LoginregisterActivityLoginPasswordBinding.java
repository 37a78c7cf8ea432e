/*
 * Binds the password-login layout to an object holding direct references to its required child
 * views, so callers read fields instead of looking views up. inflate builds the view tree from the
 * layout resource and hands it to bind, and bind can also be called on a tree that already exists.
 * bind finds each listed id under the root and wraps the two included sub-layouts in their own
 * binding objects. It then passes everything to the private constructor, while a missing id ends
 * in an exception naming it.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.NewsLayoutTitleStatusBarBinding;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.EasyEditText;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb.loginregister.widget.ThirdLoginView;

/**
 * This class implements a {@link ViewBinding} for the layout file
 * {@link R.layout#loginregister_activity_login_password}.
 */
public final class LoginregisterActivityLoginPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnLogin;

  @NonNull
  public final PhoneEditText etName;

  @NonNull
  public final EasyEditText etPwd;

  @NonNull
  public final ImageView imgClose;

  /**
   * A binding object for an included layout rather than a View; its children are reached through
   * that object's own fields.
   */
  @NonNull
  public final LoginregisterAgreeProtocolLayoutBinding llAgree;

  @NonNull
  public final ThirdLoginView thirdLoginView;

  @NonNull
  public final RoundTextView tvForgetPwd;

  @NonNull
  public final RoundTextView tvSmsLogin;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LoginregisterActivityLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnLogin, @NonNull PhoneEditText etName, @NonNull EasyEditText etPwd,
      @NonNull ImageView imgClose, @NonNull LoginregisterAgreeProtocolLayoutBinding llAgree,
      @NonNull ThirdLoginView thirdLoginView, @NonNull RoundTextView tvForgetPwd,
      @NonNull RoundTextView tvSmsLogin, @NonNull RoundTextView tvTitle,
      @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etName = etName;
    this.etPwd = etPwd;
    this.imgClose = imgClose;
    this.llAgree = llAgree;
    this.thirdLoginView = thirdLoginView;
    this.tvForgetPwd = tvForgetPwd;
    this.tvSmsLogin = tvSmsLogin;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityLoginPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching it. Attaching happens next, only on request, and then parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.loginregister_activity_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block past the return, with id still holding the id
    // being searched. Example: if btn_login and et_name are found but et_pwd is not, the block
    // exits with id equal to R.id.et_pwd and the message names that resource.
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

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      View llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }
      // The included container is wrapped by its own binding class as soon as it is found, before
      // the remaining ids are checked.
      LoginregisterAgreeProtocolLayoutBinding binding_llAgree = LoginregisterAgreeProtocolLayoutBinding.bind(llAgree);

      id = R.id.thirdLoginView;
      ThirdLoginView thirdLoginView = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginView == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      RoundTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_sms_login;
      RoundTextView tvSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      // The cast requires the root to be a LinearLayout; a tree with another root type passed to
      // bind throws ClassCastException here.
      return new LoginregisterActivityLoginPasswordBinding((LinearLayout) rootView, btnLogin,
          etName, etPwd, imgClose, binding_llAgree, thirdLoginView, tvForgetPwd, tvSmsLogin, tvTitle,
          binding_viewStatusBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
