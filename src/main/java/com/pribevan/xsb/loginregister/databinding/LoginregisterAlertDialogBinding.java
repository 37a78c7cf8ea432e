/*
 * Holds final references to the root ConstraintLayout, a CardView, a TextView and three
 * RRTextViews of the layout loginregister_alert_dialog. Either inflate overload builds the tree
 * and hands it to bind. bind fills the five child fields in the order lad_main_cv, lad_message_tv,
 * lad_title_tv, negative_button, positive_button and throws at the first one missing.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView ladMainCv;

  @NonNull
  public final RRTextView ladMessageTv;

  @NonNull
  public final TextView ladTitleTv;

  @NonNull
  public final RRTextView negativeButton;

  @NonNull
  public final RRTextView positiveButton;

  private LoginregisterAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView ladMainCv, @NonNull RRTextView ladMessageTv, @NonNull TextView ladTitleTv,
      @NonNull RRTextView negativeButton, @NonNull RRTextView positiveButton) {
    this.rootView = rootView;
    this.ladMainCv = ladMainCv;
    this.ladMessageTv = ladMessageTv;
    this.ladTitleTv = ladTitleTv;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater give the root layout params
    // suited to that parent. The returned View is the layout root, which bind needs, not parent.
    View root = inflater.inflate(R.layout.loginregister_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lad_main_cv;
      CardView ladMainCv = ViewBindings.findChildViewById(rootView, id);
      if (ladMainCv == null) {
        break missingId;
      }

      id = R.id.lad_message_tv;
      // Found at any depth beneath the root, since each child's findViewById searches its own
      // subtree, including views nested inside the CardView.
      RRTextView ladMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (ladMessageTv == null) {
        break missingId;
      }

      id = R.id.lad_title_tv;
      TextView ladTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ladTitleTv == null) {
        break missingId;
      }

      id = R.id.negative_button;
      RRTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      RRTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LoginregisterAlertDialogBinding((ConstraintLayout) rootView, ladMainCv,
          ladMessageTv, ladTitleTv, negativeButton, positiveButton);
    }
    // Example: if every view except positive_button is present, id holds R.id.positive_button and
    // the message names it, even though four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
