/*
 * Wraps the lite_search_muisc_list_fg_layout resource, whose root LinearLayout is the only view it
 * exposes; with no child lookups, bind just checks the root and casts it.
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

public final class LiteSearchMuiscListFgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiteSearchMuiscListFgLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteSearchMuiscListFgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteSearchMuiscListFgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lite_search_muisc_list_fg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteSearchMuiscListFgLayoutBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup touches rootView here. A null fails at
    // this point with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new LiteSearchMuiscListFgLayoutBinding((LinearLayout) rootView);
  }
}
