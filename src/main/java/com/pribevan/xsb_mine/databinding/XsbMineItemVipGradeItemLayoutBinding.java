/*
 * Binds the vip grade list row layout: inflate inflates it and passes the root to bind, which
 * finds the image, three text views and the line view by id and exposes them as typed fields. bind
 * throws a NullPointerException naming the first absent id, and a ClassCastException if the root
 * is not a ConstraintLayout.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemVipGradeItemLayoutBinding implements ViewBinding {
  /**
   * The row root, the same object bind received, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgImg;

  @NonNull
  public final RoundTextView rtvMgs;

  @NonNull
  public final RoundTextView rtvStatus;

  @NonNull
  public final RoundTextView rtvTitle;

  /**
   * Typed as a plain View, so a view of any class that carries the viewLine id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  private XsbMineItemVipGradeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgImg, @NonNull RoundTextView rtvMgs, @NonNull RoundTextView rtvStatus,
      @NonNull RoundTextView rtvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgImg = imgImg;
    this.rtvMgs = rtvMgs;
    this.rtvStatus = rtvStatus;
    this.rtvTitle = rtvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemVipGradeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemVipGradeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; with attachToRoot false the call returns
    // the row root, which keeps bind's cast valid.
    View root = inflater.inflate(R.layout.xsb_mine_item_vip_grade_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemVipGradeItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Checked in the order imgImg, rtvMgs, rtvStatus, rtvTitle, viewLine; the first null decides
    // which id ends up in the message.
    missingId: {
      id = R.id.imgImg;
      ImageView imgImg = ViewBindings.findChildViewById(rootView, id);
      if (imgImg == null) {
        break missingId;
      }

      id = R.id.rtvMgs;
      RoundTextView rtvMgs = ViewBindings.findChildViewById(rootView, id);
      if (rtvMgs == null) {
        break missingId;
      }

      id = R.id.rtvStatus;
      RoundTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.rtvTitle;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new XsbMineItemVipGradeItemLayoutBinding((ConstraintLayout) rootView, imgImg, rtvMgs,
          rtvStatus, rtvTitle, viewLine);
    }
    // Resolves the id held at the break into a resource name such as package:id/rtvTitle for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
