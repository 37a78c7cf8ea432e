/*
 * Holds the two required RoundTextView children of this layout, found under rtv_login and
 * tv_loginOther beneath a LinearLayout root. inflate builds the tree from the layout resource and
 * passes it to bind, which finds both ids or throws naming the first one missing.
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

/**
 * This class implements a {@link ViewBinding} for the layout file
 * {@link R.layout#loginregister_activity_one_click_login}.
 */
public final class LoginregisterActivityOneClickLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvLogin;

  @NonNull
  public final RoundTextView tvLoginOther;

  /**
   * Private; bind calls it only after both lookups have returned non-null views.
   */
  private LoginregisterActivityOneClickLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvLogin, @NonNull RoundTextView tvLoginOther) {
    this.rootView = rootView;
    this.rtvLogin = rtvLogin;
    this.tvLoginOther = tvLoginOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityOneClickLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityOneClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params here; the explicit addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.loginregister_activity_one_click_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityOneClickLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Example: if rtv_login is missing, the break fires with id = R.id.rtv_login, and
    // tv_loginOther is never searched.
    missingId: {
      id = R.id.rtv_login;
      RoundTextView rtvLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvLogin == null) {
        break missingId;
      }

      id = R.id.tv_loginOther;
      RoundTextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new LoginregisterActivityOneClickLoginBinding((LinearLayout) rootView, rtvLogin,
          tvLoginOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
