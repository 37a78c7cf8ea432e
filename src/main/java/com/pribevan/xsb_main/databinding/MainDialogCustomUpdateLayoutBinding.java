/*
 * Wraps the update dialog's layout and exposes its progress bar, three text buttons, title and web
 * view as typed fields. Both inflate overloads end in bind, and callers can also call bind on an
 * already inflated view. bind checks each required child before the private constructor stores it,
 * so every field of a built instance is non-null.
 */
package com.pribevan.xsb_main.databinding;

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
import com.pribevan.xsb_main.R;

public final class MainDialogCustomUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llVersionUpdateDialog;

  @NonNull
  public final ProgressBar pbUpdate;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final RoundTextView tvWaitDown;

  @NonNull
  public final BaseWebView updateRemark;

  @NonNull
  public final RoundTextView updateTitle;

  private MainDialogCustomUpdateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVersionUpdateDialog, @NonNull ProgressBar pbUpdate,
      @NonNull RoundTextView tvLeft, @NonNull RoundTextView tvRight,
      @NonNull RoundTextView tvWaitDown, @NonNull BaseWebView updateRemark,
      @NonNull RoundTextView updateTitle) {
    this.rootView = rootView;
    this.llVersionUpdateDialog = llVersionUpdateDialog;
    this.pbUpdate = pbUpdate;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvWaitDown = tvWaitDown;
    this.updateRemark = updateRemark;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogCustomUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogCustomUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root instead
    // of parent. Attachment happens below, and only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.main_dialog_custom_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogCustomUpdateLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout llVersionUpdateDialog = (LinearLayout) rootView;

      id = R.id.pb_update;
      // Searches the root's descendants for the id. A child of another type fails at this
      // assignment's cast.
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

      id = R.id.tvWaitDown;
      RoundTextView tvWaitDown = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitDown == null) {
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

      return new MainDialogCustomUpdateLayoutBinding((LinearLayout) rootView, llVersionUpdateDialog,
          pbUpdate, tvLeft, tvRight, tvWaitDown, updateRemark, updateTitle);
    }
    // Turns the failing int id into its resource name, so a missing tv_left gives a message ending
    // in id/tv_left. Only the first missing child in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
