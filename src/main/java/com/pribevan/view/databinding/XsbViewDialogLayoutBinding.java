/*
 * Binds the xsb_view_dialog_layout layout: a LinearLayout root holding four RoundTextView texts
 * (title, subtitle, left and right) and a plain View middle line. inflate creates the tree
 * detached, adds it to parent only when asked, and hands the root to bind. bind resolves all five
 * ids in a fixed order and stops at the first one missing. The exception names that id, so a later
 * missing view is reported only after the earlier ones are present.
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

public final class XsbViewDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final RoundTextView tvSubTitle;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final View vMiddleLine;

  /**
   * Arguments follow field order (left, right, subtitle, title, line), which differs from the
   * order of the lookups in bind.
   */
  private XsbViewDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvLeft, @NonNull RoundTextView tvRight,
      @NonNull RoundTextView tvSubTitle, @NonNull RoundTextView tvTitle,
      @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than parent; parent then receives
    // it through addView and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_view_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run tv_left, tv_right, tv_subTitle, tv_title, v_middleLine; for example, if tv_right
    // and tv_title are both absent, the loop stops at tv_right and only that name appears in the
    // message.
    missingId: {
      id = R.id.tv_left;
      RoundTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RoundTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      RoundTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_middleLine;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new XsbViewDialogLayoutBinding((LinearLayout) rootView, tvLeft, tvRight, tvSubTitle,
          tvTitle, vMiddleLine);
    }
    // The raw id becomes its resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
