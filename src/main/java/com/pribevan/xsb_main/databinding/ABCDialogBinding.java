/*
 * Binds the views of the a_b_c_dialog layout to typed fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by ID, then either
 * builds the binding or throws. The binding keeps no state beyond these view references, and each
 * field is set once by the private constructor.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;

public final class ABCDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout flCopy;

  @NonNull
  public final FrameLayout flTips;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RoundTextView rtvCopy;

  @NonNull
  public final RoundTextView rtvErrorInfo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is ever null.
   */
  private ABCDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull FrameLayout flCopy, @NonNull FrameLayout flTips, @NonNull LinearLayout llTitle,
      @NonNull RoundTextView rtvCopy, @NonNull RoundTextView rtvErrorInfo) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.flCopy = flCopy;
    this.flTips = flTips;
    this.llTitle = llTitle;
    this.rtvCopy = rtvCopy;
    this.rtvErrorInfo = rtvErrorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABCDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABCDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attaching is left to the addView below. Because addView is called on parent directly,
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.a_b_c_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABCDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so on break the id variable names the first
    // missing view. For example, if bottom_divider and fl_copy are found but fl_tips is not, id
    // still holds R.id.fl_tips and the message ends with the full resource name of fl_tips.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.fl_copy;
      FrameLayout flCopy = ViewBindings.findChildViewById(rootView, id);
      if (flCopy == null) {
        break missingId;
      }

      id = R.id.fl_tips;
      FrameLayout flTips = ViewBindings.findChildViewById(rootView, id);
      if (flTips == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rtv_copy;
      RoundTextView rtvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rtvCopy == null) {
        break missingId;
      }

      id = R.id.rtv_error_info;
      RoundTextView rtvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (rtvErrorInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ABCDialogBinding((ConstraintLayout) rootView, bottomDivider, flCopy, flTips,
          llTitle, rtvCopy, rtvErrorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
