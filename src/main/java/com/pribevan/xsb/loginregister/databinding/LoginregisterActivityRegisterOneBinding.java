/*
 * Holds the views of the first register screen's layout as typed, non-null fields. Both inflate
 * overloads end in bind, which finds every required child by resource ID and either builds a
 * complete binding or throws. A binding object therefore never exists with a missing view.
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

public final class LoginregisterActivityRegisterOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnRegister;

  @NonNull
  public final PhoneEditText etName;

  @NonNull
  public final RoundTextView tvUserProtocol1;

  @NonNull
  public final RoundTextView tvUserProtocol2;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private LoginregisterActivityRegisterOneBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnRegister, @NonNull PhoneEditText etName,
      @NonNull RoundTextView tvUserProtocol1, @NonNull RoundTextView tvUserProtocol2) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etName = etName;
    this.tvUserProtocol1 = tvUserProtocol1;
    this.tvUserProtocol2 = tvUserProtocol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityRegisterOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityRegisterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root;
    // attaching is done by hand below so that bind always receives the layout's own root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.loginregister_activity_register_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityRegisterOneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The id is assigned before each lookup so that after a break it names the child that was
      // not found; if only et_name is absent, id ends as R.id.et_name and the message carries its
      // full resource name.
      id = R.id.btn_register;
      RoundTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_name;
      PhoneEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new LoginregisterActivityRegisterOneBinding((LinearLayout) rootView, btnRegister,
          etName, tvUserProtocol1, tvUserProtocol2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
