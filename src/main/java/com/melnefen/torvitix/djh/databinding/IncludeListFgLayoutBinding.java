/*
 * Gives typed access to a layout made of a single ImageView. The root is both rootView and
 * listFgId, so bind does no child lookups and can fail only on a null or wrongly typed root.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;

public final class IncludeListFgLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView listFgId;

  private IncludeListFgLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView listFgId) {
    this.rootView = rootView;
    this.listFgId = listFgId;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListFgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListFgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_list_fg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListFgLayoutBinding bind(@NonNull View rootView) {
    // Needed because no lookup dereferences rootView here; casting null succeeds in Java and would
    // otherwise produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself; a root that is not an ImageView throws ClassCastException.
    ImageView listFgId = (ImageView) rootView;

    return new IncludeListFgLayoutBinding((ImageView) rootView, listFgId);
  }
}
