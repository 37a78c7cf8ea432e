/*
 * Binds freely_user_melnefen_column_item_moreimg_layout, exposing only its LinearLayout root and
 * no child views. inflate creates the tree, optionally adds it to a parent, then hands it to bind.
 * bind checks for null and casts, so nothing inside the layout has to exist for binding to
 * succeed.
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

public final class FreelyUserMelnefenColumnItemMoreimgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FreelyUserMelnefenColumnItemMoreimgLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyUserMelnefenColumnItemMoreimgLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyUserMelnefenColumnItemMoreimgLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root receives suitable LayoutParams, but leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.freely_user_melnefen_column_item_moreimg_layout, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyUserMelnefenColumnItemMoreimgLayoutBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this check makes a null root throw a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child fields there is nothing to look up; the only requirement is a LinearLayout
    // root, otherwise the cast throws.
    return new FreelyUserMelnefenColumnItemMoreimgLayoutBinding((LinearLayout) rootView);
  }
}
