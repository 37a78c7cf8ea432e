/*
 * Wraps the xsb_mine_guide_mine_info_2 layout, which binds no child views. inflate builds the tree
 * and hands it to bind, which rejects null and casts the root to LinearLayout. The holder offers
 * only getRoot.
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

public final class XsbMineGuideMineInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XsbMineGuideMineInfo2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineGuideMineInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineGuideMineInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xsb_mine_guide_mine_info_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineGuideMineInfo2Binding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this is the only place a null root is caught; the
    // cast alone would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new XsbMineGuideMineInfo2Binding((LinearLayout) rootView);
  }
}
