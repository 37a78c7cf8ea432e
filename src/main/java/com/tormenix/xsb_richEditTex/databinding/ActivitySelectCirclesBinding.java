/*
 * Wraps the activity_select_circles layout, whose root is itself a FragmentContainerView, so bind
 * does no child lookups and only casts the root.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tormenix.xsb_richEditTex.R;

public final class ActivitySelectCirclesBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView, offered under its own name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivitySelectCirclesBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because the root is added to it
    // here.
    View root = inflater.inflate(R.layout.activity_select_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCirclesBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself; a root of another type throws ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivitySelectCirclesBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
