/*
 * Binds the loading dialog layout, whose ConstraintLayout root holds one LoadingView. inflate
 * builds the tree, and bind finds the LoadingView by id, returning the holder or throwing if it is
 * absent.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView ldlLoadingLv;

  private LoginregisterDialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView ldlLoadingLv) {
    this.rootView = rootView;
    this.ldlLoadingLv = ldlLoadingLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here, so the addView below is the only way the root joins parent.
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.loginregister_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterDialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the break is taken only when ldl_loading_lv is not found under
    // the root.
    missingId: {
      id = R.id.ldl_loading_lv;
      LoadingView ldlLoadingLv = ViewBindings.findChildViewById(rootView, id);
      if (ldlLoadingLv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException instead of the missing-id error.
      return new LoginregisterDialogLoadingBinding((ConstraintLayout) rootView, ldlLoadingLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
