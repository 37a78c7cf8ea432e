/*
 * Wraps loginregister_activity_account_merge: a LinearLayout root with a TitleView, five
 * RoundTextViews and two included sections. bind looks up each child in order. For current_acount
 * and other_account it finds the include's top view and hands it to
 * LoginregisterPartOfAccountMergeBinding.bind, so both sections share that type. Both sections are
 * bound before the remaining lookups run. The first absent id ends the search with a
 * NullPointerException.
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

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterActivityAccountMergeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnLeft;

  @NonNull
  public final RoundTextView btnRight;

  /**
   * Nested binding for the current_acount include; its views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final LoginregisterPartOfAccountMergeBinding currentAcount;

  /**
   * Second instance of the same nested binding type, built from the other_account subtree.
   */
  @NonNull
  public final LoginregisterPartOfAccountMergeBinding otherAccount;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final RoundTextView tv2;

  @NonNull
  public final RoundTextView tv3;

  private LoginregisterActivityAccountMergeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnLeft, @NonNull RoundTextView btnRight,
      @NonNull LoginregisterPartOfAccountMergeBinding currentAcount,
      @NonNull LoginregisterPartOfAccountMergeBinding otherAccount,
      @NonNull TitleView titleView, @NonNull RoundTextView tv1, @NonNull RoundTextView tv2,
      @NonNull RoundTextView tv3) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.currentAcount = currentAcount;
    this.otherAccount = otherAccount;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityAccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityAccountMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.loginregister_activity_account_merge, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityAccountMergeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_left;
      RoundTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      RoundTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.current_acount;
      // Typed as View because it is only the include's top view; its typed contents come from the
      // nested bind.
      View currentAcount = ViewBindings.findChildViewById(rootView, id);
      if (currentAcount == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, because the
      // missing-id message below is built only after a break.
      LoginregisterPartOfAccountMergeBinding currentAcount1 = LoginregisterPartOfAccountMergeBinding.bind(currentAcount);

      id = R.id.other_account;
      View otherAccount = ViewBindings.findChildViewById(rootView, id);
      if (otherAccount == null) {
        break missingId;
      }
      // Same step for other_account; it runs only after current_acount was found and bound.
      LoginregisterPartOfAccountMergeBinding otherAccount1 = LoginregisterPartOfAccountMergeBinding.bind(otherAccount);

      // Order matters for reporting: with titleView and tv3 both absent, titleView is the id
      // named.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      id = R.id.tv3;
      RoundTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached when all eight lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new LoginregisterActivityAccountMergeBinding((LinearLayout) rootView, btnLeft,
          btnRight, currentAcount1, otherAccount1, titleView, tv1, tv2, tv3);
    }
    // Example: with tv2 absent, id holds R.id.tv2 when the block is left, so the name resolved
    // here is in package:id/tv2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
