/*
 * Binds the VIP-grade dialog layout, a LinearLayout root holding two ImageViews, a FrameLayout and
 * a RoundTextView. inflate creates the xsb_mine_dialog_vip_grade tree and defers to bind. bind
 * finds each child by id and either returns a holder of final references or throws naming the
 * first id it could not find. The holder keeps no other state, so one instance stays tied to one
 * inflated tree.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineDialogVipGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout flPopupLayout;

  @NonNull
  public final ImageView imgUse;

  @NonNull
  public final RoundTextView rtvMessage;

  private XsbMineDialogVipGradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout flPopupLayout, @NonNull ImageView imgUse,
      @NonNull RoundTextView rtvMessage) {
    this.rootView = rootView;
    this.close = close;
    this.flPopupLayout = flPopupLayout;
    this.imgUse = imgUse;
    this.rtvMessage = rtvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineDialogVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineDialogVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout use parent's layout params while
    // still returning the inflated root itself. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.xsb_mine_dialog_vip_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineDialogVipGradeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The search order is close, fl_popupLayout, imgUse, rtvMessage. If imgUse is absent, id
    // equals R.id.imgUse when the block exits, and the message names that resource even though
    // later views were never checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fl_popupLayout;
      FrameLayout flPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPopupLayout == null) {
        break missingId;
      }

      id = R.id.imgUse;
      ImageView imgUse = ViewBindings.findChildViewById(rootView, id);
      if (imgUse == null) {
        break missingId;
      }

      id = R.id.rtvMessage;
      RoundTextView rtvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rtvMessage == null) {
        break missingId;
      }

      // The root view is cast rather than looked up, so it can never be reported missing; a
      // non-LinearLayout root throws ClassCastException here instead.
      return new XsbMineDialogVipGradeBinding((LinearLayout) rootView, close, flPopupLayout, imgUse,
          rtvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
