/*
 * Wraps a layout made of a single ImageView, so getRoot() and tvTab return the same view. The
 * inflate overloads inflate the layout and hand the root to bind, which checks for null and casts
 * it.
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

public final class MvpItemTabImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tvTab;

  private MvpItemTabImgLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MvpItemTabImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvpItemTabImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when asked; with attachToParent true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.mvp_item_tab_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvpItemTabImgLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, since the root is the only view; a root of another type throws
    // ClassCastException.
    ImageView tvTab = (ImageView) rootView;

    return new MvpItemTabImgLayoutBinding((ImageView) rootView, tvTab);
  }
}
