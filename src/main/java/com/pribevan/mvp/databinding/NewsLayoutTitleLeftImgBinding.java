/*
 * Binds the news_layout_title_left_img layout, whose root is a single CircleImageView, exposing it
 * as both getRoot() and civTitleLeft. NewsLayoutTitleBinding also calls bind directly on the view
 * it finds by R.id.civ_titleLeft, so that view must itself be a CircleImageView.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.view.CircleImageView;

public final class NewsLayoutTitleLeftImgBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView civTitleLeft;

  private NewsLayoutTitleLeftImgBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView civTitleLeft) {
    this.rootView = rootView;
    this.civTitleLeft = civTitleLeft;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleLeftImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleLeftImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_title_left_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleLeftImgBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so any view that is not a CircleImageView, including one passed
    // in by NewsLayoutTitleBinding, throws ClassCastException.
    CircleImageView civTitleLeft = (CircleImageView) rootView;

    return new NewsLayoutTitleLeftImgBinding((CircleImageView) rootView, civTitleLeft);
  }
}
