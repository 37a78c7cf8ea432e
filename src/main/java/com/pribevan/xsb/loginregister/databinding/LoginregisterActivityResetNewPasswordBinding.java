/*
 * Binds the layout of the new-password screen, exposing its OK button, password field and title as
 * non-null fields. Inflation goes through bind. bind resolves the three children in order, returns
 * a complete binding, or throws on the first absent ID.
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
import com.pribevan.xsb.loginregister.widget.EasyEditText;

public final class LoginregisterActivityResetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnOk;

  @NonNull
  public final EasyEditText etPassword;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Only bind calls this, so all three views are known to be non-null when stored.
   */
  private LoginregisterActivityResetNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnOk, @NonNull EasyEditText etPassword,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityResetNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the result must be placed in a container or
    // used as content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityResetNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the layout's own top view; attaching
    // to parent is a separate step below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.loginregister_activity_reset_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityResetNewPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each lookup first records its id so the error path can report exactly which of btn_ok,
      // et_password or tv_title was absent.
      id = R.id.btn_ok;
      RoundTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_password;
      EasyEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element of the tree is anything other than a
      // LinearLayout.
      return new LoginregisterActivityResetNewPasswordBinding((LinearLayout) rootView, btnOk,
          etPassword, tvTitle);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
