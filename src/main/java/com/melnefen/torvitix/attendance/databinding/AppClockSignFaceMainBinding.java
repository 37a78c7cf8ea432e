/*
 * Gives typed access to the six child views of the app_clock_sign_face_main layout, so callers do
 * not look each one up themselves. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind looks up every child by id in a fixed order and creates the object
 * only when all of them are found. Each field is final, so one instance stays tied to one inflated
 * tree, and getRoot returns the ConstraintLayout root for the caller to display or attach.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.melnefen.torvitix.attendance.view.helper.CircleTextureBorderView;
import com.melnefen.torvitix.attendance.view.helper.RoundTextureView;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.RoundTextView;

/**
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only from bind, and only after each lookup has succeeded.
 */
public final class AppClockSignFaceMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleTextureBorderView borderView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RoundTextView remark;

  @NonNull
  public final RoundTextView reset;

  @NonNull
  public final RoundTextureView roundTextureView;

  @NonNull
  public final TitleView xsbViewTitle;

  /**
   * The argument order matches the lookup order in bind; remark and reset share a type, so
   * swapping them would compile but bind the wrong views.
   */
  private AppClockSignFaceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleTextureBorderView borderView, @NonNull Button btnSubmit,
      @NonNull RoundTextView remark, @NonNull RoundTextView reset,
      @NonNull RoundTextureView roundTextureView, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.btnSubmit = btnSubmit;
    this.remark = remark;
    this.reset = reset;
    this.roundTextureView = roundTextureView;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built from a container and the new tree is
   * left unattached.
   */
  @NonNull
  public static AppClockSignFaceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppClockSignFaceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit the parent without
    // adding the view; attaching is done below, so bind always gets the layout root rather than
    // the parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.app_clock_sign_face_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppClockSignFaceMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the first one;
      // for example, with both remark and reset missing it reports remark.
      id = R.id.border_view;
      CircleTextureBorderView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.remark;
      RoundTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.reset;
      RoundTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.round_texture_view;
      RoundTextureView roundTextureView = ViewBindings.findChildViewById(rootView, id);
      if (roundTextureView == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AppClockSignFaceMainBinding((ConstraintLayout) rootView, borderView, btnSubmit,
          remark, reset, roundTextureView, xsbViewTitle);
    }
    // getResourceName gives a package:type/entry name ending in, for example, id/btn_submit, so
    // the exception names the exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
