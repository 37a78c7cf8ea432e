/*
 * Binds the right-image title layout, whose root is a single CircleImageView, so getRoot and
 * civTitleRight give the same view. bind has no child lookups: it rejects null and casts.
 * NewsLayoutTitleRightLayoutBinding uses it to wrap its civ_titleRight child.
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

public final class NewsLayoutTitleRightImgBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView civTitleRight;

  private NewsLayoutTitleRightImgBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView civTitleRight) {
    this.rootView = rootView;
    this.civTitleRight = civTitleRight;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the CircleImageView root comes back; addView below attaches
    // it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.news_layout_title_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleRightImgBinding bind(@NonNull View rootView) {
    // Since there is no child to look up, a null root is the only case reported as a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a view that is not a CircleImageView throws
    // ClassCastException.
    CircleImageView civTitleRight = (CircleImageView) rootView;

    return new NewsLayoutTitleRightImgBinding((CircleImageView) rootView, civTitleRight);
  }
}
