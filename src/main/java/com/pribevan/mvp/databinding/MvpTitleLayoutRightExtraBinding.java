/*
 * Wraps a layout made of one ImageView, exposed both by getRoot() and as titleLayoutRightExtra,
 * which are the same object. inflate inflates the layout, optionally adds it to parent, and
 * returns bind's result; bind checks for null and casts the root.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;

public final class MvpTitleLayoutRightExtraBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView titleLayoutRightExtra;

  private MvpTitleLayoutRightExtraBinding(@NonNull ImageView rootView,
      @NonNull ImageView titleLayoutRightExtra) {
    this.rootView = rootView;
    this.titleLayoutRightExtra = titleLayoutRightExtra;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MvpTitleLayoutRightExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvpTitleLayoutRightExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done with addView after
    // inflation.
    View root = inflater.inflate(R.layout.mvp_title_layout_right_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvpTitleLayoutRightExtraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the root is the only view, no child lookup is made; a root of another type throws
    // ClassCastException.
    ImageView titleLayoutRightExtra = (ImageView) rootView;

    return new MvpTitleLayoutRightExtraBinding((ImageView) rootView, titleLayoutRightExtra);
  }
}
