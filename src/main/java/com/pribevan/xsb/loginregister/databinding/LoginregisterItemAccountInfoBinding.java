/*
 * Binds the account-info item layout, whose root is a ConstraintLayout, to typed fields for its
 * arrow, line, tv1 and tv2 views. inflate builds the layout and passes its root to bind. bind
 * finds every child or throws, so an instance exists only with all four fields set.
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

public final class LoginregisterItemAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View arrow;

  @NonNull
  public final View line;

  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final RoundTextView tv2;

  private LoginregisterItemAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrow, @NonNull View line, @NonNull RoundTextView tv1,
      @NonNull RoundTextView tv2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.line = line;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, because attaching there would return the
    // parent instead of the item root. A given parent still supplies layout params, and addView
    // attaches the root afterwards.
    View root = inflater.inflate(R.layout.loginregister_item_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterItemAccountInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookups run arrow, line, tv1, tv2, and each stores its id before searching. If line and tv2
    // are both absent, id holds line when the break fires, so only line is reported.
    missingId: {
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv1;
      RoundTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      RoundTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LoginregisterItemAccountInfoBinding((ConstraintLayout) rootView, arrow, line, tv1,
          tv2);
    }
    // The resource name has the form package:id/entry, so a missing tv1 yields a message ending in
    // id/tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
