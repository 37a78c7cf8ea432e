/*
 * Binds the views of the xsb_view_img_text_layout layout: a ConstraintLayout root holding a
 * CircleImageView, a RelativeLayout, a FrameLayout, a LinearLayout and two RoundTextViews. The
 * inflate methods build the view tree from the layout resource, add it to a parent if asked, and
 * then pass it to bind. bind looks up each required child by id and either builds the binding or
 * throws an exception that names the first id it could not find. Every field is final and set once
 * in the private constructor, so a binding keeps the views that were found when bind ran.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

/**
 * xsb_view_img_text_layout 布局
 */
public final class XsbViewImgTextLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is the same instance as the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CircleImageView civImg;

  @NonNull
  public final RelativeLayout flImg;

  @NonNull
  public final FrameLayout flPoint;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * This field is not looked up by id. bind casts the root into it, so it holds the same object as
   * rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvText;

  @NonNull
  public final RoundTextView tvPoint;

  private XsbViewImgTextLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CircleImageView civImg, @NonNull RelativeLayout flImg,
      @NonNull FrameLayout flPoint, @NonNull LinearLayout llLayout,
      @NonNull ConstraintLayout rootView, @NonNull RoundTextView rtvText,
      @NonNull RoundTextView tvPoint) {
    this.rootView_ = rootView_;
    this.civImg = civImg;
    this.flImg = flImg;
    this.flPoint = flPoint;
    this.llLayout = llLayout;
    this.rootView = rootView;
    this.rtvText = rtvText;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * The lookups run in a fixed order and stop at the first null. When several children are absent,
   * only the first one in that order is reported.
   */
  @NonNull
  public static XsbViewImgTextLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.fl_img;
      RelativeLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.fl_point;
      FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // findChildViewById searches below the root and never matches the root itself, so the root
      // is taken by a cast. A root that is not a ConstraintLayout throws ClassCastException here,
      // but only after the four lookups above have succeeded.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.rtv_text;
      RoundTextView rtvText = ViewBindings.findChildViewById(rootView, id);
      if (rtvText == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RoundTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new XsbViewImgTextLayoutBinding(constraintRoot, civImg, flImg, flPoint,
          llLayout, constraintRoot, rtvText, tvPoint);
    }
    // getResourceName returns a name of the form package:type/entry. For example, if civ_img is
    // found but fl_img is not, the message ends in id/fl_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static XsbViewImgTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewImgTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the parent
    // without adding the view. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.xsb_view_img_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
