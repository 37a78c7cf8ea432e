/*
 * Holds typed references to the eleven child views of the xsb_mine_activity_verify layout, whose
 * root is a ScrollView. Inflation through either inflate overload, and an existing root given to
 * bind, go through the same lookup sequence. Each id is resolved in turn, and the first absent one
 * aborts with a NullPointerException carrying its resource name. A complete set is handed to the
 * private constructor. The object keeps these references final and adds no behavior of its own.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityVerifyBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final RoundEditTextView etId;

  @NonNull
  public final RoundEditTextView etName;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final RoundTextView realAuthAllowAgreement;

  @NonNull
  public final RoundTextView tvId;

  @NonNull
  public final RoundTextView tvIdError;

  @NonNull
  public final RoundTextView tvName;

  @NonNull
  public final RoundTextView tvTip;

  @NonNull
  public final RoundTextView tvTipAppeal;

  /**
   * Reached only from bind after all eleven lookups succeed, so no field is ever null.
   */
  private XsbMineActivityVerifyBinding(@NonNull ScrollView rootView, @NonNull Button btnAuth,
      @NonNull RoundEditTextView etId, @NonNull RoundEditTextView etName,
      @NonNull ImageView ivCodeClear, @NonNull ImageView ivNameClear,
      @NonNull RoundTextView realAuthAllowAgreement, @NonNull RoundTextView tvId,
      @NonNull RoundTextView tvIdError, @NonNull RoundTextView tvName, @NonNull RoundTextView tvTip,
      @NonNull RoundTextView tvTipAppeal) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etId = etId;
    this.etName = etName;
    this.ivCodeClear = ivCodeClear;
    this.ivNameClear = ivNameClear;
    this.realAuthAllowAgreement = realAuthAllowAgreement;
    this.tvId = tvId;
    this.tvIdError = tvIdError;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTipAppeal = tvTipAppeal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the inflated layout and not the parent. The parent,
    // when given, only decides how the root's layout parameters are built.
    View root = inflater.inflate(R.layout.xsb_mine_activity_verify, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityVerifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first failure. For example, if both tv_id and
    // tv_tip are absent, the block exits at tv_id and tv_tip is never checked.
    missingId: {
      id = R.id.btn_auth;
      // The typed assignment casts the found view, so a view of another class under btn_auth
      // throws ClassCastException rather than reaching the missing-view path.
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.et_id;
      RoundEditTextView etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      RoundEditTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView ivCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeClear == null) {
        break missingId;
      }

      id = R.id.iv_name_clear;
      ImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClear == null) {
        break missingId;
      }

      // The id real_auth_allow_agreement becomes the field realAuthAllowAgreement by dropping
      // underscores and capitalising the following letter.
      id = R.id.real_auth_allow_agreement;
      RoundTextView realAuthAllowAgreement = ViewBindings.findChildViewById(rootView, id);
      if (realAuthAllowAgreement == null) {
        break missingId;
      }

      id = R.id.tv_id;
      RoundTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_error;
      RoundTextView tvIdError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdError == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RoundTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RoundTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_appeal;
      RoundTextView tvTipAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvTipAppeal == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView; any other root type throws ClassCastException
      // here.
      return new XsbMineActivityVerifyBinding((ScrollView) rootView, btnAuth, etId, etName,
          ivCodeClear, ivNameClear, realAuthAllowAgreement, tvId, tvIdError, tvName, tvTip,
          tvTipAppeal);
    }
    // Reached only by a break, so id names the first missing view; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
