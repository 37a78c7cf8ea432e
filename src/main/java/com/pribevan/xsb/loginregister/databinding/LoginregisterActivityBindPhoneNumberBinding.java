/*
 * Gives typed access to the six views of the bind-phone-number layout under a RelativeLayout root:
 * current phone text, a divider, a phone field, a tips text, an SMS countdown button and a title.
 * The two inflate overloads build the tree and pass it to bind. bind finds each view by id and
 * builds the instance through the private constructor, so any instance it returns has every field
 * filled. bind can also be used on its own for a tree built elsewhere.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.widget.CountDownButton;
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public final class LoginregisterActivityBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView currentPhone;

  @NonNull
  public final View divider;

  @NonNull
  public final PhoneEditText etPhonenum;

  @NonNull
  public final RoundTextView tips;

  @NonNull
  public final CountDownButton tvSendSms;

  @NonNull
  public final RoundTextView tvTitle;

  private LoginregisterActivityBindPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView currentPhone, @NonNull View divider,
      @NonNull PhoneEditText etPhonenum, @NonNull RoundTextView tips,
      @NonNull CountDownButton tvSendSms, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.currentPhone = currentPhone;
    this.divider = divider;
    this.etPhonenum = etPhonenum;
    this.tips = tips;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityBindPhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityBindPhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the root take layout params from that parent
    // without adding it yet; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.loginregister_activity_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out of the labelled block, and id then
    // still holds that view's id.
    missingId: {
      id = R.id.current_phone;
      RoundTextView currentPhone = ViewBindings.findChildViewById(rootView, id);
      if (currentPhone == null) {
        break missingId;
      }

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

      id = R.id.tips;
      RoundTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LoginregisterActivityBindPhoneNumberBinding((RelativeLayout) rootView,
          currentPhone, divider, etPhonenum, tips, tvSendSms, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
