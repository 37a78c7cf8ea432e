/*
 * Wraps a layout whose root is itself an ImageView, so the single public field and getRoot return
 * the same view. The inflate methods create that layout and pass it to bind, which only
 * null-checks and casts the root and looks up no children.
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

public final class XsbViewItemTextWithImgImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView rtvTextImageImage;

  private XsbViewItemTextWithImgImgBinding(@NonNull ImageView rootView,
      @NonNull ImageView rtvTextImageImage) {
    this.rootView = rootView;
    this.rtvTextImageImage = rtvTextImageImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewItemTextWithImgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewItemTextWithImgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xsb_view_item_text_with_img_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewItemTextWithImgImgBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with the message rootView, instead of
    // being stored as a null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ImageView rtvTextImageImage = (ImageView) rootView;

    return new XsbViewItemTextWithImgImgBinding((ImageView) rootView, rtvTextImageImage);
  }
}
