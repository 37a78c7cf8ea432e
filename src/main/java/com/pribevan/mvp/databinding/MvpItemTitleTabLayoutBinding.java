/*
 * Wraps a layout that is a single RoundTextView, so rootView and tvTab are the same object.
 * inflate builds the view and may add it to a parent, then bind rejects null and casts the root to
 * the field type.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class MvpItemTitleTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvTab;

  private MvpItemTitleTabLayoutBinding(@NonNull RoundTextView rootView,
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
  public static MvpItemTitleTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvpItemTitleTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null the root gets no LayoutParams from it; the one-argument overload takes
    // that path and never attaches.
    View root = inflater.inflate(R.layout.mvp_item_title_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvpItemTitleTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding fails with ClassCastException if the root is any view other than RoundTextView.
    RoundTextView tvTab = (RoundTextView) rootView;

    return new MvpItemTitleTabLayoutBinding((RoundTextView) rootView, tvTab);
  }
}
