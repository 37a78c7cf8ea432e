/*
 * Binds a layout whose ConstraintLayout root exposes no child views, so the binding carries only
 * that root. inflate builds the layout, optionally adds it to parent, and then calls bind, which
 * checks for null and casts.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_mine.R;

public final class XsbMineLayoutSidebarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private XsbMineLayoutSidebarContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutSidebarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutSidebarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_layout_sidebar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutSidebarContentBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this check is the only guard, and a null root is reported as
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new XsbMineLayoutSidebarContentBinding((ConstraintLayout) rootView);
  }
}
