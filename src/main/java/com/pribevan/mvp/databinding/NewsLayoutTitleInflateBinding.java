/*
 * Binds the news_layout_title_inflate layout, whose root is a NewsTitleView, exposing that one
 * view as both getRoot() and newsTitleView. inflate inflates without attaching, adds the root to
 * the parent only when asked, and calls bind, which null-checks and casts the root.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.mvp.news_title.NewsTitleView;

public final class NewsLayoutTitleInflateBinding implements ViewBinding {
  @NonNull
  private final NewsTitleView rootView;

  @NonNull
  public final NewsTitleView newsTitleView;

  private NewsLayoutTitleInflateBinding(@NonNull NewsTitleView rootView,
      @NonNull NewsTitleView newsTitleView) {
    this.rootView = rootView;
    this.newsTitleView = newsTitleView;
  }

  @Override
  @NonNull
  public NewsTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleInflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the NewsTitleView itself, which the
    // cast in bind depends on; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.news_layout_title_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleInflateBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; a root that is not a NewsTitleView throws ClassCastException.
    NewsTitleView newsTitleView = (NewsTitleView) rootView;

    return new NewsLayoutTitleInflateBinding((NewsTitleView) rootView, newsTitleView);
  }
}
