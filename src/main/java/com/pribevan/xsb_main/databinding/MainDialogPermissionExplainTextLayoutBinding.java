/*
 * Binds the permission explanation dialog layout, a LinearLayout root holding a title and two text
 * buttons. Both inflate overloads feed bind, which looks up each child by id and throws if one is
 * absent, so a built instance holds three non-null views.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;

public final class MainDialogPermissionExplainTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final RoundTextView updateTitle;

  private MainDialogPermissionExplainTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvLeft, @NonNull RoundTextView tvRight,
      @NonNull RoundTextView updateTitle) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogPermissionExplainTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogPermissionExplainTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout, not the parent the inflater would otherwise
    // return. The manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_permission_explain_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogPermissionExplainTextLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    // Lookups run left button, right button, then title. If both tv_right and update_title are
    // absent, the error names tv_right, because the block exits at the first gap.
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

      id = R.id.update_title;
      RoundTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found. A root of another type
      // therefore passes the lookups and then fails here with ClassCastException.
      return new MainDialogPermissionExplainTextLayoutBinding((LinearLayout) rootView, tvLeft,
          tvRight, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
