/*
 * Binds a layout whose root is itself the FrameLayout flImage, so bind needs no child lookups: it
 * checks for null, casts the root and stores it twice.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_mine.R;

public final class XsbMineLayoutBrokeNewsDetailImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  private XsbMineLayoutBrokeNewsDetailImgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImage) {
    this.rootView = rootView;
    this.flImage = flImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutBrokeNewsDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutBrokeNewsDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xsb_mine_layout_broke_news_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutBrokeNewsDetailImgBinding bind(@NonNull View rootView) {
    // No lookup runs here that could fail first, so a null root is caught explicitly; the message
    // is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flImage and the root field end up as the same object, so changes made through either reach
    // the one view.
    FrameLayout flImage = (FrameLayout) rootView;

    return new XsbMineLayoutBrokeNewsDetailImgBinding((FrameLayout) rootView, flImage);
  }
}
