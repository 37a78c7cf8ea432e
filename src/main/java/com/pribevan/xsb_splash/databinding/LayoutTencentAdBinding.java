/*
 * Wraps an inflated layout whose root view is itself the ad container, so the binding holds one
 * view under two fields. The inflate methods build the view and optionally attach it, and bind
 * checks the root and wraps it.
 */
package com.pribevan.xsb_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_splash.R;

public final class LayoutTencentAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ltaTencentAdFl;

  private LayoutTencentAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ltaTencentAdFl) {
    this.rootView = rootView;
    this.ltaTencentAdFl = ltaTencentAdFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTencentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTencentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so when attachToParent is
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_tencent_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTencentAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's root is the container itself, so rootView and ltaTencentAdFl end up as the same
    // FrameLayout; a root of any other type fails this cast with ClassCastException.
    FrameLayout lta_tencent_ad_fl  = (FrameLayout) rootView;
    return new LayoutTencentAdBinding((FrameLayout) rootView, lta_tencent_ad_fl);
  }
}
