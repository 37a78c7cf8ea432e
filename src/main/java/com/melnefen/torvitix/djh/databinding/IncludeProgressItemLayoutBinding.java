/*
 * Wraps the include_progress_item_layout view tree, whose root is itself the only bound view, an
 * AnimationHProgressBar. The inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and pass the root to bind. bind casts the root and stores it in both
 * rootView and animateProgressBar, so the two fields always refer to the same object.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.AnimationHProgressBar;

public final class IncludeProgressItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AnimationHProgressBar rootView;

  @NonNull
  public final AnimationHProgressBar animateProgressBar;

  private IncludeProgressItemLayoutBinding(@NonNull AnimationHProgressBar rootView,
      @NonNull AnimationHProgressBar animateProgressBar) {
    this.rootView = rootView;
    this.animateProgressBar = animateProgressBar;
  }

  @Override
  @NonNull
  public AnimationHProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent can supply layout params while
    // the addView below decides attachment; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_progress_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID is made because the root is the progress bar; a root of any other type fails
    // here with a ClassCastException.
    AnimationHProgressBar animateProgressBar = (AnimationHProgressBar) rootView;

    return new IncludeProgressItemLayoutBinding(animateProgressBar,
      animateProgressBar);
  }
}
