/*
 * Binds the reset-password confirm layout, giving callers its confirm button, input field and
 * title without their own lookups. Both inflate overloads lead into bind. bind resolves the three
 * children in turn and then either builds the binding or throws for the first one not found.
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
import com.pribevan.xsb.loginregister.widget.PhoneEditText;

public final class LoginregisterActivityResetPasswordConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnConfirm;

  /**
   * Declared as PhoneEditText because the lookup below assigns the found view to that type.
   */
  @NonNull
  public final PhoneEditText etResetPassword;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private so every instance passes through bind and all three views are known to be present.
   */
  private LoginregisterActivityResetPasswordConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnConfirm, @NonNull PhoneEditText etResetPassword,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etResetPassword = etResetPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityResetPasswordConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityResetPasswordConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens below, and only if asked,
    // which keeps root as the layout's top view for bind.
    View root = inflater.inflate(R.layout.loginregister_activity_reset_password_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityResetPasswordConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the absent child, for
      // example R.id.et_reset_password when only that field is missing.
      id = R.id.btn_confirm;
      RoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_reset_password;
      PhoneEditText etResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (etResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new LoginregisterActivityResetPasswordConfirmBinding((LinearLayout) rootView,
          btnConfirm, etResetPassword, tvTitle);
    }
    // Reached only when some lookup returned null; the message carries the full resource name of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
