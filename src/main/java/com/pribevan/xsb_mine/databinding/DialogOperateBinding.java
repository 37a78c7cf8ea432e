/*
 * Binds dialog_operate, a ConstraintLayout holding three RoundTextViews for cancel, copy and
 * delete. inflate creates the tree from the layout resource and hands it to bind. bind finds the
 * three by ID in the order cancel, copy, delete and returns them in one binding. If any is
 * missing, nothing is returned, and a NullPointerException names the first missing ID.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class DialogOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView operateItemCancel;

  @NonNull
  public final RoundTextView operateItemCopy;

  @NonNull
  public final RoundTextView operateItemDelete;

  /**
   * Private, so bind is the only path to an instance, and it passes only views it has already
   * found.
   */
  private DialogOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView operateItemCancel, @NonNull RoundTextView operateItemCopy,
      @NonNull RoundTextView operateItemDelete) {
    this.rootView = rootView;
    this.operateItemCancel = operateItemCancel;
    this.operateItemCopy = operateItemCopy;
    this.operateItemDelete = operateItemDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If copy and delete are both absent, cancel is found first, then the break at copy ends the
    // search, and the message names operate_item_copy.
    missingId: {
      id = R.id.operate_item_cancel;
      RoundTextView operateItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (operateItemCancel == null) {
        break missingId;
      }

      id = R.id.operate_item_copy;
      RoundTextView operateItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (operateItemCopy == null) {
        break missingId;
      }

      id = R.id.operate_item_delete;
      RoundTextView operateItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (operateItemDelete == null) {
        break missingId;
      }

      return new DialogOperateBinding((ConstraintLayout) rootView, operateItemCancel, operateItemCopy,
          operateItemDelete);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
