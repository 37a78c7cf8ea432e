/*
 * Gives typed access to the main_dialog_custom_update_layout views: a progress bar, left and right
 * RoundTextViews, a title RoundTextView and a web view. The three-argument inflate builds the root
 * and hands it to bind, which resolves each child by id in a fixed order and constructs the
 * binding only when all five are found. The fields are final and set once, so a binding keeps the
 * views it was built from.
 */
package com.pribevan.xsb.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb.settings.R;

public final class MainDialogCustomUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbUpdate;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final BaseWebView updateRemark;

  @NonNull
  public final RoundTextView updateTitle;

  private MainDialogCustomUpdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbUpdate, @NonNull RoundTextView tvLeft,
      @NonNull RoundTextView tvRight, @NonNull BaseWebView updateRemark,
      @NonNull RoundTextView updateTitle) {
    this.rootView = rootView;
    this.pbUpdate = pbUpdate;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.updateRemark = updateRemark;
    this.updateTitle = updateTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogCustomUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so no layout params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogCustomUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build the root's layout params; attaching is done
    // separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_dialog_custom_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogCustomUpdateLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message
    int id;
    missingId: {
      // Lookups run in this order, so with both tv_left and update_title absent the exception
      // names tv_left.
      id = R.id.pb_update;
      ProgressBar pbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdate == null) {
        break missingId;
      }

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

      id = R.id.update_remark;
      BaseWebView updateRemark = ViewBindings.findChildViewById(rootView, id);
      if (updateRemark == null) {
        break missingId;
      }

      id = R.id.update_title;
      RoundTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new MainDialogCustomUpdateLayoutBinding((LinearLayout) rootView, pbUpdate, tvLeft,
          tvRight, updateRemark, updateTitle);
    }
    // Reached only through a break, with id holding the failed resource; getResourceName renders
    // it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
