/*
 * Wraps loginregister_activity_about_other_app, whose LinearLayout root must contain one
 * RecyclerView with id rlv_content. inflate builds the tree and hands it to bind, which returns
 * the holder or throws NullPointerException naming rlv_content when it is absent.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb.loginregister.R;

public final class LoginregisterActivityAboutOtherAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvContent;

  private LoginregisterActivityAboutOtherAppBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvContent) {
    this.rootView = rootView;
    this.rlvContent = rlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterActivityAboutOtherAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterActivityAboutOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loginregister_activity_about_other_app, parent, false);
    // attachToParent true needs a non-null parent. Inflation above passed false, so the view is
    // added here instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterActivityAboutOtherAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rlv_content;
      // Only descendants are searched, so the root itself cannot satisfy rlv_content.
      RecyclerView rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the top view of the bound tree is not a LinearLayout.
      return new LoginregisterActivityAboutOtherAppBinding((LinearLayout) rootView, rlvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
