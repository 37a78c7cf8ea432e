/*
 * Binds the search-item layout, whose only exposed view is its LinearLayout root. inflate creates
 * the view from the resource, and bind wraps the root after a null check, with no child lookups.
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

public final class MelnefenColumnItemSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MelnefenColumnItemSearchLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.melnefen_column_item_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemSearchLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups here to catch a bad argument, so a null root is rejected directly
    // with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; another root type throws ClassCastException here.
    return new MelnefenColumnItemSearchLayoutBinding((LinearLayout) rootView);
  }
}
