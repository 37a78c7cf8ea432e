/*
 * Holds final references to the root LinearLayout, a CheckBox and a RoundTextView of the layout
 * loginregister_agree_protocol_layout. Unlike the other fields, llAgree is not looked up: bind
 * takes it from the root, so llAgree and getRoot() return the same object. bind checks cb_agree,
 * then tv_user_protocol_1, and throws at the first one missing.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterAgreeProtocolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Same object as rootView, so a change made through either reference, such as visibility,
   * affects the whole layout.
   */
  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RoundTextView tvUserProtocol1;

  private LoginregisterAgreeProtocolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull LinearLayout llAgree,
      @NonNull RoundTextView tvUserProtocol1) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llAgree = llAgree;
    this.tvUserProtocol1 = tvUserProtocol1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterAgreeProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterAgreeProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loginregister_agree_protocol_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterAgreeProtocolLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      // The root layout itself is the llAgree view
      LinearLayout llAgree = (LinearLayout) rootView;

      // The root has already been cast for llAgree, so a root that is not a LinearLayout throws
      // ClassCastException before this lookup runs.
      id = R.id.tv_user_protocol_1;
      RoundTextView tvUserProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol1 == null) {
        break missingId;
      }

      return new LoginregisterAgreeProtocolLayoutBinding((LinearLayout) rootView, cbAgree, llAgree,
          tvUserProtocol1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
