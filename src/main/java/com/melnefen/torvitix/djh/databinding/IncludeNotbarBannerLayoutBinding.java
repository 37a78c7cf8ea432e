/*
 * Gives typed access to a layout consisting only of a root LinearLayout. bind uses the root as
 * both rootView and sgdLayoutRootId, so no child lookups happen and there is no missing-id path.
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

public final class IncludeNotbarBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sgdLayoutRootId;

  private IncludeNotbarBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sgdLayoutRootId) {
    this.rootView = rootView;
    this.sgdLayoutRootId = sgdLayoutRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNotbarBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static IncludeNotbarBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_notbar_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNotbarBannerLayoutBinding bind(@NonNull View rootView) {
    // With no lookups to dereference rootView, this explicit check is what stops a null root from
    // yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    LinearLayout sgdLayoutRootId = (LinearLayout) rootView;

    return new IncludeNotbarBannerLayoutBinding((LinearLayout) rootView, sgdLayoutRootId);
  }
}
