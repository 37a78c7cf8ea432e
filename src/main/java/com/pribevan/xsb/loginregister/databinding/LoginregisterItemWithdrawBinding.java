/*
 * Binds the withdraw item layout, rooted at a LinearLayout, to its single RoundTextView tv1.
 * inflate builds the layout and passes the root to bind. bind returns a binding only when tv1 is
 * present and otherwise throws naming its id.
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

public final class LoginregisterItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tv1;

  private LoginregisterItemWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the returned view the item root. Attaching is done by
    // addView when requested.
    View root = inflater.inflate(R.layout.loginregister_item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterItemWithdrawBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tv1;
      RoundTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LoginregisterItemWithdrawBinding((LinearLayout) rootView, tv1);
    }
    // With only one lookup, id here is always R.id.tv1, giving a message that ends in id/tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
