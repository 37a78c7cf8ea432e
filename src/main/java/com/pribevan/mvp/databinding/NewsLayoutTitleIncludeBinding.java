/*
 * Binds the news_layout_title_include layout, whose root is a ConstraintLayout, exposing that one
 * view as both getRoot() and newsTitleViewParent. Both inflate overloads end in bind, which only
 * null-checks and casts the root, so no child ids are verified.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;

public final class NewsLayoutTitleIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newsTitleViewParent;

  private NewsLayoutTitleIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsTitleViewParent) {
    this.rootView = rootView;
    this.newsTitleViewParent = newsTitleViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.news_layout_title_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleIncludeBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at run time; a null root yields a
    // NullPointerException with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    ConstraintLayout newsTitleViewParent = (ConstraintLayout) rootView;

    return new NewsLayoutTitleIncludeBinding((ConstraintLayout) rootView, newsTitleViewParent);
  }
}
