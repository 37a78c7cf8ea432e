/*
 * Wraps the item_comment_success_toast layout: a ConstraintLayout root holding two RoundTextViews,
 * rtvCheck and rtvToastMsg. The inflate overloads create the layout, optionally attach it to a
 * parent, and delegate to bind. bind resolves the two children in a fixed order and either builds
 * the binding or throws a NullPointerException that names the first id it could not find.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class ItemCommentSuccessToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvCheck;

  @NonNull
  public final RoundTextView rtvToastMsg;

  private ItemCommentSuccessToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvCheck, @NonNull RoundTextView rtvToastMsg) {
    this.rootView = rootView;
    this.rtvCheck = rtvCheck;
    this.rtvToastMsg = rtvToastMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving attachment
    // to the explicit addView.
    View root = inflater.inflate(R.layout.item_comment_success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSuccessToastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required child is missing
    int id;
    missingId: {
      id = R.id.rtv_check;
      // rtv_check is checked first, so if both children are missing, only rtv_check is named in
      // the exception.
      RoundTextView rtvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rtvCheck == null) {
        break missingId;
      }

      id = R.id.rtv_toast_msg;
      RoundTextView rtvToastMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtvToastMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a view of any other class to bind raises
      // a ClassCastException instead of the missing-view error.
      return new ItemCommentSuccessToastBinding((ConstraintLayout) rootView, rtvCheck, rtvToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
