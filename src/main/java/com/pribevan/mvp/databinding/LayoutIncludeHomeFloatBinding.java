/*
 * Binds layout_include_home_float, whose whole content is a HomeFloatView root, exposed both
 * through getRoot and as hflFloatView. bind makes no child lookups and only checks for null and
 * casts the given view.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.mvp.widget.HomeFloatView;

public final class LayoutIncludeHomeFloatBinding implements ViewBinding {

  @NonNull
  private final HomeFloatView rootView;

  @NonNull
  public final HomeFloatView hflFloatView;

  private LayoutIncludeHomeFloatBinding(@NonNull HomeFloatView rootView,
      @NonNull HomeFloatView hflFloatView) {
    this.rootView = rootView;
    this.hflFloatView = hflFloatView;
  }

  @Override
  @NonNull
  public HomeFloatView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeHomeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeHomeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_include_home_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeHomeFloatBinding bind(@NonNull View rootView) {
    // Rejects null up front, because the cast below would let a null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, since the layout holds only this view.
    HomeFloatView hflFloatView = (HomeFloatView) rootView;

    return new LayoutIncludeHomeFloatBinding((HomeFloatView) rootView, hflFloatView);
  }
}
