/*
 * Binds xsb_view_layout_toast_white: a LinearLayout root with left and right RoundTextViews and
 * two plain Views. The inflate methods inflate the layout, add it to a parent if asked, and pass
 * it to bind. bind finds the four children by id in a fixed order and casts the root. If any child
 * is absent, it throws an exception that names the first missing id.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

/**
 * 白色背景toast
 */
public final class XsbViewLayoutToastWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvShowTextLeft;

  @NonNull
  public final RoundTextView rtvShowTextRight;

  /**
   * Typed only as View, so any view type carrying the view_shadow id binds here without a cast.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Typed only as View, so any view type with the viewToastMiddleLine id is accepted.
   */
  @NonNull
  public final View viewToastMiddleLine;

  private XsbViewLayoutToastWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvShowTextLeft, @NonNull RoundTextView rtvShowTextRight,
      @NonNull View viewShadow, @NonNull View viewToastMiddleLine) {
    this.rootView = rootView;
    this.rtvShowTextLeft = rtvShowTextLeft;
    this.rtvShowTextRight = rtvShowTextRight;
    this.viewShadow = viewShadow;
    this.viewToastMiddleLine = viewToastMiddleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is rtv_showText_left, rtv_showText_right, view_shadow, viewToastMiddleLine.
   * For example, if both text views are absent, only rtv_showText_left is reported.
   */
  @NonNull
  public static XsbViewLayoutToastWhiteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.rtv_showText_left;
      RoundTextView rtvShowTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (rtvShowTextLeft == null) {
        break missingId;
      }

      id = R.id.rtv_showText_right;
      RoundTextView rtvShowTextRight = ViewBindings.findChildViewById(rootView, id);
      if (rtvShowTextRight == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.viewToastMiddleLine;
      View viewToastMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewToastMiddleLine == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new XsbViewLayoutToastWhiteBinding((LinearLayout) rootView, rtvShowTextLeft,
          rtvShowTextRight, viewShadow, viewToastMiddleLine);
    }
    // getResourceName gives package:type/entry. For example, a missing middle line gives a message
    // ending in id/viewToastMiddleLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static XsbViewLayoutToastWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewLayoutToastWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for it. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.xsb_view_layout_toast_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
