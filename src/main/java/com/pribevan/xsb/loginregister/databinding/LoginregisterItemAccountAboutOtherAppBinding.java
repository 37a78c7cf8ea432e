/*
 * Gives typed access to the account about-other-app item: three CircleImageViews, a LinearLayout,
 * a RoundTextView and three plain Views, all under a ConstraintLayout root. inflate builds the
 * tree, and bind fetches all eight children by id in field order. The holder is constructed only
 * when none is missing.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterItemAccountAboutOtherAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries the arrow id; the same
   * holds for line and viewLine.
   */
  @NonNull
  public final View arrow;

  @NonNull
  public final LinearLayout flApp;

  @NonNull
  public final CircleImageView imgApp1;

  @NonNull
  public final CircleImageView imgApp2;

  @NonNull
  public final CircleImageView imgApp3;

  @NonNull
  public final View line;

  @NonNull
  public final RoundTextView tv1;

  @NonNull
  public final View viewLine;

  private LoginregisterItemAccountAboutOtherAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrow, @NonNull LinearLayout flApp, @NonNull CircleImageView imgApp1,
      @NonNull CircleImageView imgApp2, @NonNull CircleImageView imgApp3, @NonNull View line,
      @NonNull RoundTextView tv1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.flApp = flApp;
    this.imgApp1 = imgApp1;
    this.imgApp2 = imgApp2;
    this.imgApp3 = imgApp3;
    this.line = line;
    this.tv1 = tv1;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterItemAccountAboutOtherAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterItemAccountAboutOtherAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the addView below, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loginregister_item_account_about_other_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterItemAccountAboutOtherAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the first missing view.
    // For example, a layout that lacks img_app_2 but has everything before it fails with that id's
    // name, even if later views are also missing.
    missingId: {
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.fl_app;
      LinearLayout flApp = ViewBindings.findChildViewById(rootView, id);
      if (flApp == null) {
        break missingId;
      }

      id = R.id.img_app_1;
      CircleImageView imgApp1 = ViewBindings.findChildViewById(rootView, id);
      if (imgApp1 == null) {
        break missingId;
      }

      id = R.id.img_app_2;
      CircleImageView imgApp2 = ViewBindings.findChildViewById(rootView, id);
      if (imgApp2 == null) {
        break missingId;
      }

      id = R.id.img_app_3;
      CircleImageView imgApp3 = ViewBindings.findChildViewById(rootView, id);
      if (imgApp3 == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to ConstraintLayout, so
      // another root type throws ClassCastException.
      return new LoginregisterItemAccountAboutOtherAppBinding((ConstraintLayout) rootView, arrow,
          flApp, imgApp1, imgApp2, imgApp3, line, tv1, viewLine);
    }
    // Resolves the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
