/*
 * Holds typed, final references to the root ConstraintLayout and seven child views of the layout
 * loginregister_activity_third_account_merge. Both inflate overloads end in bind, which looks up
 * each child by id, stops at the first one that is absent and throws. A returned object therefore
 * has every field set, and the private constructor leaves inflate and bind as the only ways to get
 * one.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterActivityThirdAccountMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnLeft;

  @NonNull
  public final RoundTextView btnRight;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final RoundTextView tv2;

  @NonNull
  public final RoundTextView tv3;

  private LoginregisterActivityThirdAccountMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnLeft, @NonNull RoundTextView btnRight,
      @NonNull RecyclerView rvAccountList, @NonNull TitleView titleView, @NonNull RoundTextView tv1,
      @NonNull RoundTextView tv2, @NonNull RoundTextView tv3) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.rvAccountList = rvAccountList;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityThirdAccountMergeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityThirdAccountMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs; if it attached, inflate would hand back parent instead.
    View root = inflater.inflate(R.layout.loginregister_activity_third_account_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityThirdAccountMergeBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btnLeft;
      // findChildViewById searches only beneath rootView, so a root that is not a ViewGroup fails
      // here and the error reports btnLeft.
      RoundTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      RoundTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.rvAccountList;
      RecyclerView rvAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountList == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new LoginregisterActivityThirdAccountMergeBinding((ConstraintLayout) rootView,
          btnLeft, btnRight, rvAccountList, titleView, tv1, tv2, tv3);
    }
    // Example: if btnLeft and btnRight are found but rvAccountList is not, id still holds
    // R.id.rvAccountList, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
