/*
 * Binds the SMS-code entry layout under a LinearLayout root: a divider, a phone field, a close
 * image, a pin entry view, an SMS countdown button, a title and an included status bar. inflate
 * builds the tree and calls bind. bind finds each view by id in order, wraps the status bar view
 * in its own binding type, and passes all seven to the private constructor. A missing view stops
 * the lookups and throws a NullPointerException that names it by resource name.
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
import com.pribevan.xsb.loginregister.widget.PinEntryView;

/**
 * 输入短信验证码
 */
public final class LoginregisterActivityInputSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final PhoneEditText etPhonenum;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final PinEntryView pinEntryBorder;

  @NonNull
  public final CountDownButton tvSendSms;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Holds the binding of the included status bar layout rather than a raw view, so its child views
   * are reached through this object.
   */
  @NonNull
  public final NewsLayoutTitleStatusBarBinding viewStatusBar;

  private LoginregisterActivityInputSmsBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull PhoneEditText etPhonenum, @NonNull ImageView imgClose,
      @NonNull PinEntryView pinEntryBorder, @NonNull CountDownButton tvSendSms,
      @NonNull RoundTextView tvTitle, @NonNull NewsLayoutTitleStatusBarBinding viewStatusBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPhonenum = etPhonenum;
    this.imgClose = imgClose;
    this.pinEntryBorder = pinEntryBorder;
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
  public static LoginregisterActivityInputSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityInputSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. attachToParent decides
    // whether addView runs below, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.loginregister_activity_input_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityInputSmsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from divider to view_status_bar. id always holds the lookup in progress, so a
    // break reports the first absent view.
    missingId: {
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

      id = R.id.pin_entry_border;
      PinEntryView pinEntryBorder = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryBorder == null) {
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
      // The status bar is found as a plain View first, because its id marks the root of an
      // included layout. This null check covers the include itself before its contents are bound.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }
      // Binding the included root here gives the new instance a ready status bar binding. Any
      // exception thrown by that bind passes straight out of this method and skips the message
      // below.
      NewsLayoutTitleStatusBarBinding binding_viewStatusBar = NewsLayoutTitleStatusBarBinding.bind(viewStatusBar);

      return new LoginregisterActivityInputSmsBinding((LinearLayout) rootView, divider, etPhonenum,
          imgClose, pinEntryBorder, tvSendSms, tvTitle, binding_viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
