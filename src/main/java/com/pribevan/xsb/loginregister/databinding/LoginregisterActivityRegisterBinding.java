/*
 * Binds the register layout to an object holding its seven required child views, among them a
 * phone field, a PIN entry view, a countdown button and two protocol text views. inflate builds
 * the tree from the layout resource and passes it to bind. bind searches each id under the root in
 * a fixed order and throws naming the first id not found. Otherwise it constructs the instance
 * with the root cast to LinearLayout.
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
import com.pribevan.xsb.loginregister.widget.PinEntryView;

/**
 * This class implements a {@link ViewBinding} for the layout file
 * {@link R.layout#loginregister_activity_register}.
 */
public final class LoginregisterActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so no widget-specific methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PhoneEditText etPhonenum;

  @NonNull
  public final PinEntryView pinEntryBorder;

  @NonNull
  public final CountDownButton tvSendSms;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundTextView tvUserProtocol1;

  @NonNull
  public final RoundTextView tvUserProtocol2;

  /**
   * Private; the only caller is bind, once every argument has been found.
   */
  private LoginregisterActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull PhoneEditText etPhonenum,
      @NonNull PinEntryView pinEntryBorder, @NonNull CountDownButton tvSendSms,
      @NonNull RoundTextView tvTitle, @NonNull RoundTextView tvUserProtocol1,
      @NonNull RoundTextView tvUserProtocol2) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPhonenum = etPhonenum;
    this.pinEntryBorder = pinEntryBorder;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
    this.tvUserProtocol1 = tvUserProtocol1;
    this.tvUserProtocol2 = tvUserProtocol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by the
    // addView below; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loginregister_activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // divider is searched first; if only tv_user_protocol_2 is missing, six lookups succeed and id
    // is R.id.tv_user_protocol_2 when the final break reaches the throw.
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

      // The cast requires a LinearLayout root; another root type passed to bind throws
      // ClassCastException.
      return new LoginregisterActivityRegisterBinding((LinearLayout) rootView, divider, etPhonenum,
          pinEntryBorder, tvSendSms, tvTitle, tvUserProtocol1, tvUserProtocol2);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
