/*
 * Binds the SMS login layout. It exposes seven directly found views and two nested bindings, one
 * for an agreement block and one for a status bar, built from included layouts. Both inflate
 * overloads end in bind. bind walks the nine children in declaration order and hands each included
 * root to that layout's own bind. It either returns a complete binding or throws for the first
 * child not found.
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
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;
import com.pribevan.xsb.loginregister.widget.ThirdLoginView;

public final class LoginregisterActivitySmsLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final PhoneEditText etPhonenum;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LoginregisterAgreeProtocolLayoutBinding llAgree;

  @NonNull
  public final ThirdLoginView thirdLoginView;

  @NonNull
  public final RoundTextView tvPasswordLogin;

  @NonNull
  public final CountDownButton tvSendSms;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  /**
   * Only bind calls this, passing the two nested bindings it built along with the seven views it
   * found.
   */
  private LoginregisterActivitySmsLoginBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull PhoneEditText etPhonenum, @NonNull ImageView imgClose,
      @NonNull LoginregisterAgreeProtocolLayoutBinding llAgree,
      @NonNull ThirdLoginView thirdLoginView, @NonNull RoundTextView tvPasswordLogin,
      @NonNull CountDownButton tvSendSms, @NonNull RoundTextView tvTitle,
      @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPhonenum = etPhonenum;
    this.imgClose = imgClose;
    this.llAgree = llAgree;
    this.thirdLoginView = thirdLoginView;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind needs; with
    // attachToParent true, parent must not be null when addView runs.
    View root = inflater.inflate(R.layout.loginregister_activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Nine lookups follow, each storing its id first so the error path can name the first one
      // missing; if both divider and imgClose are absent, only divider is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_phonenum;
      PhoneEditText etPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (etPhonenum == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      // Found as a plain View because it is the root of an included layout; it is typed through
      // its own binding just below.
      View llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the later lookups; if a later child is missing,
      // this nested binding is dropped when the method throws.
      LoginregisterAgreeProtocolLayoutBinding binding_llAgree = LoginregisterAgreeProtocolLayoutBinding.bind(llAgree);

      id = R.id.thirdLoginView;
      ThirdLoginView thirdLoginView = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginView == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      RoundTextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      CountDownButton tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // The status bar view is looked up last and turned into its binding only after every other
      // child has been found.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      // The root must be a LinearLayout for this cast to succeed; the nested bindings go in where
      // the fields expect them rather than their raw root views.
      return new LoginregisterActivitySmsLoginBinding((LinearLayout) rootView, divider, etPhonenum,
          imgClose, binding_llAgree, thirdLoginView, tvPasswordLogin, tvSendSms, tvTitle,
          binding_viewStatusBar);
    }
    // id holds the first failed lookup, and its resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
