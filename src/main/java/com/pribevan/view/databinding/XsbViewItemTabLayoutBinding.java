/*
 * Binds xsb_view_item_tab_layout, whose root is the single RoundTextView, so no child lookup is
 * needed. bind checks for null, casts the root and stores the same view as both the root and
 * tvTab. The inflate methods inflate the layout, add the result to a parent if asked, and pass it
 * to bind.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

/**
 * TabLayout 条目布局
 */
public final class XsbViewItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvTab;

  private XsbViewItemTabLayoutBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewItemTabLayoutBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. tvTab is the root view itself, not a
    // child.
    RoundTextView tvTab = (RoundTextView) rootView;

    return new XsbViewItemTabLayoutBinding((RoundTextView) rootView, tvTab);
  }

  @NonNull
  public static XsbViewItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.xsb_view_item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
