/*
 * Holds final references to the root ConstraintLayout and six RoundTextViews of the layout
 * loginregister_agreement_dialog. The one-argument inflate delegates with no parent. The
 * three-argument inflate builds the tree and optionally attaches it, and both finish in bind,
 * which can also be called on a view tree inflated elsewhere. bind looks up the six children in
 * field order and throws at the first absent one, so every field of a returned object is non-null.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView loginregisterAgree;

  @NonNull
  public final RoundTextView loginregisterCancel;

  @NonNull
  public final RoundTextView loginregisterContent;

  @NonNull
  public final RoundTextView loginregisterTextview13;

  @NonNull
  public final RoundTextView loginregisterTextview5;

  @NonNull
  public final RoundTextView loginregisterTextview6;

  private LoginregisterAgreementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView loginregisterAgree, @NonNull RoundTextView loginregisterCancel,
      @NonNull RoundTextView loginregisterContent, @NonNull RoundTextView loginregisterTextview13,
      @NonNull RoundTextView loginregisterTextview5, @NonNull RoundTextView loginregisterTextview6) {
    this.rootView = rootView;
    this.loginregisterAgree = loginregisterAgree;
    this.loginregisterCancel = loginregisterCancel;
    this.loginregisterContent = loginregisterContent;
    this.loginregisterTextview13 = loginregisterTextview13;
    this.loginregisterTextview5 = loginregisterTextview5;
    this.loginregisterTextview6 = loginregisterTextview6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated unattached, and the caller must place getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loginregister_agreement_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterAgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves the block with id naming the view not found,
    // and the code after the block turns it into the message.
    missingId: {
      id = R.id.loginregisterAgree;
      RoundTextView loginregisterAgree = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterAgree == null) {
        break missingId;
      }

      id = R.id.loginregisterCancel;
      RoundTextView loginregisterCancel = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterCancel == null) {
        break missingId;
      }

      id = R.id.loginregisterContent;
      RoundTextView loginregisterContent = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterContent == null) {
        break missingId;
      }

      // The ids switch from camelCase to snake_case here, so names reported on failure follow the
      // layout's ids, such as loginregister_textview13, not the field names.
      id = R.id.loginregister_textview13;
      RoundTextView loginregisterTextview13 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview13 == null) {
        break missingId;
      }

      id = R.id.loginregister_textview5;
      RoundTextView loginregisterTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview5 == null) {
        break missingId;
      }

      id = R.id.loginregister_textview6;
      RoundTextView loginregisterTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview6 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or throws ClassCastException.
      return new LoginregisterAgreementDialogBinding((ConstraintLayout) rootView,
          loginregisterAgree, loginregisterCancel, loginregisterContent, loginregisterTextview13,
          loginregisterTextview5, loginregisterTextview6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
