/*
 * Binds xsb_view_item_img_tab_layout, whose root is itself the single ImageView, so bind needs no
 * id lookup. bind checks for null, casts the root and stores it both as the root and as tvTab. The
 * inflate methods inflate the layout, add the result to a parent if asked, and pass it to bind.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.R;

/**
 * ImgTabLayout 条目布局
 */
public final class XsbViewItemImgTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView tvTab;

  private XsbViewItemImgTabLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewItemImgTabLayoutBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and the binding would hold null views
    // despite its @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException. tvTab and getRoot return the same
    // instance.
    ImageView tvTab = (ImageView) rootView;

    return new XsbViewItemImgTabLayoutBinding((ImageView) rootView, tvTab);
  }

  @NonNull
  public static XsbViewItemImgTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewItemImgTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.xsb_view_item_img_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
