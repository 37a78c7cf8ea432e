/*
 * Gives typed access to the views of fragment_quick_login_dalog. inflate builds the tree,
 * optionally adds it to a parent, and always ends in bind. bind finds the seven required children
 * by id and builds the holder, or throws naming the first absent id. rootView_ and rootView hold
 * the same ConstraintLayout, the top of the inflated tree, and getRoot returns rootView_.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class FragmentQuickLoginDalogBinding implements ViewBinding {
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
  public final ImageView loginregisterImageview;

  @NonNull
  public final RoundTextView loginregisterTextview2;

  @NonNull
  public final RoundTextView phoneNumber;

  @NonNull
  public final ConstraintLayout rootView;

  private FragmentQuickLoginDalogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundTextView btnLogin, @NonNull RoundTextView btnOtherLogin,
      @NonNull CheckBox cbAgree, @NonNull RoundTextView cbAgreeText,
      @NonNull ImageView loginregisterImageview, @NonNull RoundTextView loginregisterTextview2,
      @NonNull RoundTextView phoneNumber, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.btnLogin = btnLogin;
    this.btnOtherLogin = btnOtherLogin;
    this.cbAgree = cbAgree;
    this.cbAgreeText = cbAgreeText;
    this.loginregisterImageview = loginregisterImageview;
    this.loginregisterTextview2 = loginregisterTextview2;
    this.phoneNumber = phoneNumber;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentQuickLoginDalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickLoginDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_quick_login_dalog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickLoginDalogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id before searching, so after a break id still holds the view that
    // was not found. Code after the block is reached only through a break, because the success
    // path returns from inside it.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches below rootView, so an id on the root itself is not matched, and
      // it returns null when rootView is not a ViewGroup.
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

      id = R.id.loginregister_imageview;
      ImageView loginregisterImageview = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterImageview == null) {
        break missingId;
      }

      id = R.id.loginregister_textview2;
      RoundTextView loginregisterTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (loginregisterTextview2 == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      RoundTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout; the same
      // cast is repeated for the rootView argument.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new FragmentQuickLoginDalogBinding(rootView_, btnLogin,
          btnOtherLogin, cbAgree, cbAgreeText, loginregisterImageview, loginregisterTextview2,
          phoneNumber, (ConstraintLayout) rootView);
    }
    // Example: if cb_agree is absent, id still holds R.id.cb_agree, and getResourceName yields the
    // name in package:id/cb_agree form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
