/*
 * Wraps a bottom dialog layout whose root is a ConstraintLayout holding three CustormListTextTitle
 * rows and two images. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id in a fixed order and builds the holder only when all five are found.
 * Otherwise it throws with the resource name of the first id that was not found.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;

public final class SendVideoChangeBottumDialogBinding implements ViewBinding {
  /**
   * rootView and root refer to the same ConstraintLayout; getRoot returns rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustormListTextTitle cancelId;

  @NonNull
  public final CustormListTextTitle changeId;

  @NonNull
  public final CustormListTextTitle editId;

  @NonNull
  public final ImageView fg;

  @NonNull
  public final ImageView fg1;

  @NonNull
  public final ConstraintLayout root;

  private SendVideoChangeBottumDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustormListTextTitle cancelId, @NonNull CustormListTextTitle changeId,
      @NonNull CustormListTextTitle editId, @NonNull ImageView fg, @NonNull ImageView fg1,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.cancelId = cancelId;
    this.changeId = changeId;
    this.editId = editId;
    this.fg = fg;
    this.fg1 = fg1;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendVideoChangeBottumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached from any parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendVideoChangeBottumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself when asked;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.send_video_change_bottum_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendVideoChangeBottumDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break out of this block, id names the view that
    // was not found.
    missingId: {
      id = R.id.cancel_id;
      CustormListTextTitle cancelId = (CustormListTextTitle) ViewBindings.findChildViewById(rootView, id);
      if (cancelId == null) {
        break missingId;
      }

      id = R.id.change_id;
      CustormListTextTitle changeId = (CustormListTextTitle) ViewBindings.findChildViewById(rootView, id);
      if (changeId == null) {
        break missingId;
      }

      id = R.id.edit_id;
      CustormListTextTitle editId = (CustormListTextTitle) ViewBindings.findChildViewById(rootView, id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.fg;
      ImageView fg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.fg1;
      ImageView fg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fg1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SendVideoChangeBottumDialogBinding((ConstraintLayout) rootView, cancelId,
          changeId, editId, fg, fg1, root);
    }
    // Example: if cancel_id is found but change_id is not, the message carries the full resource
    // name of change_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
