/*
 * Binds the reset-password layout, which holds a phone number input, an SMS send countdown button,
 * a title and a divider. Callers inflate through either overload or call bind on an existing tree.
 * bind checks the four children in order and stops at the first one missing. It returns a binding
 * only when all four are present and throws otherwise.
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
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public final class LoginregisterActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final PhoneEditText etPhonenum;

  @NonNull
  public final CountDownButton tvSendSms;

  @NonNull
  public final RoundTextView tvTitle;

  private LoginregisterActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull PhoneEditText etPhonenum, @NonNull CountDownButton tvSendSms,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPhonenum = etPhonenum;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view for bind; if attachToParent
    // is true, parent must be non-null when addView runs.
    View root = inflater.inflate(R.layout.loginregister_activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The divider is searched first, so if it and et_phonenum are both missing, the exception
      // names only the divider.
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

      // The root must be a LinearLayout; the cast throws otherwise.
      return new LoginregisterActivityResetPasswordBinding((LinearLayout) rootView, divider,
          etPhonenum, tvSendSms, tvTitle);
    }
    // id is still set to the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
