/*
 * Wraps melnefen_column_double_fg_item_layout with only a reference to its root, so bind does no
 * child lookups and cannot report a missing view.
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

/**
 * Binding for melnefen_column_double_fg_item_layout, which exposes no child views, only the root.
 */
public final class MelnefenColumnDoubleFgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MelnefenColumnDoubleFgItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnDoubleFgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnDoubleFgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation never attaches directly, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.melnefen_column_double_fg_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnDoubleFgItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root throw a NullPointerException naming rootView. With no
    // child lookups, a null root would otherwise pass the cast unchanged and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root; any other view type throws ClassCastException.
    return new MelnefenColumnDoubleFgItemLayoutBinding((LinearLayout) rootView);
  }
}
