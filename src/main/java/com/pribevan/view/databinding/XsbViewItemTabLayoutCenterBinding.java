/*
 * Binds xsb_view_item_tab_layout_center, the centred tab item, whose root is the single
 * RoundTextView, so no child lookup is needed. bind checks for null, casts the root and stores
 * that one view as both the root and tvTab. The inflate methods inflate the layout, add the result
 * to a parent if asked, and pass it to bind.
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
 * TabLayout 条目布局(居中)
 */
public final class XsbViewItemTabLayoutCenterBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvTab;

  private XsbViewItemTabLayoutCenterBinding(@NonNull RoundTextView rootView,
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
  public static XsbViewItemTabLayoutCenterBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. tvTab and getRoot return the same
    // instance.
    RoundTextView tvTab = (RoundTextView) rootView;

    return new XsbViewItemTabLayoutCenterBinding((RoundTextView) rootView, tvTab);
  }

  @NonNull
  public static XsbViewItemTabLayoutCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewItemTabLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.xsb_view_item_tab_layout_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
