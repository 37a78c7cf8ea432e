/*
 * Wraps a layout whose root is a single TitleView, exposed both by getRoot() and as xsbViewTitle,
 * which are the same object. Both inflate overloads end in bind, which only checks for null and
 * casts.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.mvp.widget.TitleView;

public final class LayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final TitleView rootView;

  @NonNull
  public final TitleView xsbViewTitle;

  private LayoutTitleViewBinding(@NonNull TitleView rootView, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public TitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent build the root's LayoutParams; attachToParent
    // true needs a non-null parent, and the one-argument overload passes null and false, so it
    // never attaches.
    View root = inflater.inflate(R.layout.layout_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TitleView throws ClassCastException here.
    TitleView xsbViewTitle = (TitleView) rootView;

    return new LayoutTitleViewBinding((TitleView) rootView, xsbViewTitle);
  }
}
