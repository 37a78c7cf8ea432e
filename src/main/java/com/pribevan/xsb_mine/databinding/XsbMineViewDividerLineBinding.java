/*
 * Wraps the root View of the divider-line layout for the ViewBinding interface, either by
 * inflating the layout or by adopting a view that is already inflated; it holds only the root and
 * no child views.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_mine.R;

public final class XsbMineViewDividerLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private XsbMineViewDividerLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineViewDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineViewDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand means the root returned is always the layout's
    // own top view, never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_view_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineViewDividerLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new XsbMineViewDividerLineBinding(rootView);
  }
}
