/*
 * View binding for the layout activity_netease_bind_phone. inflate inflates the layout and hands
 * the root to bind, which looks up each required child by ID in a fixed order. A missing child
 * ends the lookup with a NullPointerException that names that ID. On success the private
 * constructor stores typed references to all the children. The ConstraintLayout root is stored
 * twice: getRoot returns rootView_, and the public rootView field holds the same object.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class ActivityNeteaseBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore keeps it apart from the public rootView field,
   * which bind fills with the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundTextView btnLogin;

  @NonNull
  public final RoundTextView btnOtherLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final RoundTextView cbAgreeText;

  @NonNull
  public final Guideline loginregisterGuideline;

  @NonNull
  public final Guideline loginregisterGuideline2;

  @NonNull
  public final ImageView loginregisterImageview2;

  @NonNull
  public final RoundTextView loginregisterTextview2;

  @NonNull
  public final RoundTextView loginregisterTextview7;

  @NonNull
  public final RoundTextView loginregisterTextview8;

  @NonNull
  public final RoundTextView phoneNumber;

  /**
   * Public alias of the root, taken from a separate cast of the same view in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to get an instance, and every field is therefore checked as
   * non-null first.
   */
  private ActivityNeteaseBindPhoneBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundTextView btnLogin, @NonNull RoundTextView btnOtherLogin,
      @NonNull CheckBox cbAgree, @NonNull RoundTextView cbAgreeText,
      @NonNull Guideline loginregisterGuideline, @NonNull Guideline loginregisterGuideline2,
      @NonNull ImageView loginregisterImageview2, @NonNull RoundTextView loginregisterTextview2,
      @NonNull RoundTextView loginregisterTextview7, @NonNull RoundTextView loginregisterTextview8,
      @NonNull RoundTextView phoneNumber, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.btnLogin = btnLogin;
    this.btnOtherLogin = btnOtherLogin;
    this.cbAgree = cbAgree;
    this.cbAgreeText = cbAgreeText;
    this.loginregisterGuideline = loginregisterGuideline;
    this.loginregisterGuideline2 = loginregisterGuideline2;
    this.loginregisterImageview2 = loginregisterImageview2;
    this.loginregisterTextview2 = loginregisterTextview2;
    this.loginregisterTextview7 = loginregisterTextview7;
    this.loginregisterTextview8 = loginregisterTextview8;
    this.phoneNumber = phoneNumber;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityNeteaseBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeteaseBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false, so the inflater can build layout
    // parameters from it, while the addView below controls whether the root is attached. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_netease_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeteaseBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before every lookup, so after any break it holds the ID of the
    // first missing view, and the order of the checks decides which one is reported.
    missingId: {
      id = R.id.btn_login;
      RoundTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_other_login;
      RoundTextView btnOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_agree_text;
      RoundTextView cbAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeText == null) {
        break missingId;
      }

      id = R.id.loginregister_guideline;
      Guideline loginregisterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterGuideline == null) {
        break missingId;
      }

      id = R.id.loginregister_guideline2;
      Guideline loginregisterGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterGuideline2 == null) {
        break missingId;
      }

      id = R.id.loginregister_imageview2;
      ImageView loginregisterImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterImageview2 == null) {
        break missingId;
      }

      id = R.id.loginregister_textview2;
      RoundTextView loginregisterTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview2 == null) {
        break missingId;
      }

      id = R.id.loginregister_textview7;
      RoundTextView loginregisterTextview7 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview7 == null) {
        break missingId;
      }

      id = R.id.loginregister_textview8;
      RoundTextView loginregisterTextview8 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview8 == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      RoundTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ActivityNeteaseBindPhoneBinding((ConstraintLayout) rootView, btnLogin,
          btnOtherLogin, cbAgree, cbAgreeText, loginregisterGuideline, loginregisterGuideline2,
          loginregisterImageview2, loginregisterTextview2, loginregisterTextview7,
          loginregisterTextview8, phoneNumber, rootView1);
    }
    // getResourceName gives the full package:type/name form; for example, a missing cb_agree is
    // reported as "Missing required view with ID: <package>:id/cb_agree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
