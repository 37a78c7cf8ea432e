/*
 * Wraps the freely_user_melnefen_column_item_video_layout resource, whose binding exposes only its
 * LinearLayout root and no child views. The inflate overloads build the tree and pass its root to
 * bind, which rejects null, casts, and constructs the binding.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;

public final class FreelyUserMelnefenColumnItemVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FreelyUserMelnefenColumnItemVideoLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyUserMelnefenColumnItemVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyUserMelnefenColumnItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.freely_user_melnefen_column_item_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyUserMelnefenColumnItemVideoLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null, since there are no child lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout; no children are looked up, so
    // any LinearLayout is accepted.
    return new FreelyUserMelnefenColumnItemVideoLayoutBinding((LinearLayout) rootView);
  }
}
