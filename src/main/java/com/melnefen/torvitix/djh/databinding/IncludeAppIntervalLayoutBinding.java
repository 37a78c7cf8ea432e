/*
 * Binds the include_app_interval_layout resource, which exposes only its LinearLayout root and no
 * child views. inflate passes the freshly inflated root straight to bind.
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

public final class IncludeAppIntervalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeAppIntervalLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_app_interval_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppIntervalLayoutBinding bind(@NonNull View rootView) {
    // There is no id lookup here that could fail, so the only check is an explicit null guard on
    // the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing else is checked; a root of another view type fails here with ClassCastException.
    return new IncludeAppIntervalLayoutBinding((LinearLayout) rootView);
  }
}
