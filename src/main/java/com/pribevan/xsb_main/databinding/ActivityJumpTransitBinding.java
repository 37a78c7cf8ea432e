/*
 * Wraps the root of activity_jump_transit, a bare FrameLayout with no child views, behind the
 * ViewBinding interface; both inflate overloads end in bind, which reaches the private constructor
 * that keeps only the root.
 */
package com.pribevan.xsb_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_main.R;

/**
 * Holds the views of R.layout.activity_jump_transit: an empty FrameLayout shown while the page
 * forwards.
 */
public final class ActivityJumpTransitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityJumpTransitBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJumpTransitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJumpTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; attaching, when asked,
    // is done by addView on the next line.
    View root = inflater.inflate(R.layout.activity_jump_transit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJumpTransitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root to be a FrameLayout; any other view type throws
    // ClassCastException here.
    return new ActivityJumpTransitBinding((FrameLayout) rootView);
  }
}
