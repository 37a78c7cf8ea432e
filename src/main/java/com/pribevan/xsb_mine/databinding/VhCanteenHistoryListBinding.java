/*
 * Binds the eight TextView children of the vh_canteen_history_list resource to public fields
 * around a ConstraintLayout root. Both inflate paths end in bind, which checks every child in a
 * fixed order before it constructs the binding, so a built instance never holds a null field. The
 * root returned by getRoot is the view the caller places in its hierarchy.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

public final class VhCanteenHistoryListBinding implements ViewBinding {
  /**
   * This root is private; getRoot, typed as ConstraintLayout, is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vchlNumTv;

  @NonNull
  public final TextView vchlNumValueTv;

  @NonNull
  public final TextView vchlShopNameTv;

  @NonNull
  public final TextView vchlShopNameValueTv;

  @NonNull
  public final TextView vchlTimeTv;

  @NonNull
  public final TextView vchlTimeValueTv;

  @NonNull
  public final TextView vchlTypeTv;

  @NonNull
  public final TextView vchlTypeValueTv;

  private VhCanteenHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vchlNumTv, @NonNull TextView vchlNumValueTv,
      @NonNull TextView vchlShopNameTv, @NonNull TextView vchlShopNameValueTv,
      @NonNull TextView vchlTimeTv, @NonNull TextView vchlTimeValueTv,
      @NonNull TextView vchlTypeTv, @NonNull TextView vchlTypeValueTv) {
    this.rootView = rootView;
    this.vchlNumTv = vchlNumTv;
    this.vchlNumValueTv = vchlNumValueTv;
    this.vchlShopNameTv = vchlShopNameTv;
    this.vchlShopNameValueTv = vchlShopNameValueTv;
    this.vchlTimeTv = vchlTimeTv;
    this.vchlTimeValueTv = vchlTimeValueTv;
    this.vchlTypeTv = vchlTypeTv;
    this.vchlTypeValueTv = vchlTypeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCanteenHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCanteenHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the inflater never attaches; attaching
    // is done by the addView below, and a true flag needs a non-null parent for that call.
    View view = inflater.inflate(R.layout.vh_canteen_history_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static VhCanteenHistoryListBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and the first null ends the
      // block with id still naming that child. With every view present except vchl_time_tv, the
      // first four succeed and the message names vchl_time_tv.
      id = R.id.vchl_num_tv;
      TextView vchlNumTv = ViewBindings.findChildViewById(rootView, id);
      if (vchlNumTv == null) {
        break missingId;
      }

      id = R.id.vchl_num_value_tv;
      TextView vchlNumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vchlNumValueTv == null) {
        break missingId;
      }

      id = R.id.vchl_shop_name_tv;
      TextView vchlShopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vchlShopNameTv == null) {
        break missingId;
      }

      id = R.id.vchl_shop_name_value_tv;
      TextView vchlShopNameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vchlShopNameValueTv == null) {
        break missingId;
      }

      id = R.id.vchl_time_tv;
      TextView vchlTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vchlTimeTv == null) {
        break missingId;
      }

      id = R.id.vchl_time_value_tv;
      TextView vchlTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vchlTimeValueTv == null) {
        break missingId;
      }

      id = R.id.vchl_type_tv;
      TextView vchlTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (vchlTypeTv == null) {
        break missingId;
      }

      id = R.id.vchl_type_value_tv;
      TextView vchlTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vchlTypeValueTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new VhCanteenHistoryListBinding((ConstraintLayout) rootView, vchlNumTv,
          vchlNumValueTv, vchlShopNameTv, vchlShopNameValueTv, vchlTimeTv, vchlTimeValueTv,
          vchlTypeTv, vchlTypeValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
