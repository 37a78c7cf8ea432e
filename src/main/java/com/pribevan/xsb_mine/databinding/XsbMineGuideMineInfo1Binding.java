/*
 * Wraps the xsb_mine_guide_mine_info_1 layout, which binds no child views. inflate creates the
 * tree and passes it to bind, which only checks for null and casts the root to LinearLayout. The
 * resulting holder exposes nothing but getRoot.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_mine.R;

public final class XsbMineGuideMineInfo1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XsbMineGuideMineInfo1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineGuideMineInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineGuideMineInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xsb_mine_guide_mine_info_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineGuideMineInfo1Binding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast, because casting null succeeds in Java,
    // and would yield a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new XsbMineGuideMineInfo1Binding((LinearLayout) rootView);
  }
}
