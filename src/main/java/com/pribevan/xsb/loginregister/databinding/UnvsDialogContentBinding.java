/*
 * Wraps the unvs_dialog_content layout, whose root is a RelativeLayout, together with its single
 * required child, the img_CloseDialog ImageView. The inflate methods inflate the layout and pass
 * the root to bind. bind either builds the instance or throws a NullPointerException naming the
 * missing id.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb.loginregister.R;

public final class UnvsDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  private UnvsDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCloseDialog) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnvsDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnvsDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.unvs_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnvsDialogContentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break out of this block means img_CloseDialog was not found under
    // the root.
    missingId: {
      id = R.id.img_CloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      // Reached only when the close image exists. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new UnvsDialogContentBinding((RelativeLayout) rootView, imgCloseDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
