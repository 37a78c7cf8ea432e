/*
 * Wraps a layout whose root is itself a RoundTextView, so the single public field and getRoot
 * return the same object. The inflate methods create that layout and hand it to bind, which only
 * null-checks and casts the root and looks up no children.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewItemTextWithImgTextBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView rtvTextImageText;

  private XsbViewItemTextWithImgTextBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView rtvTextImageText) {
    this.rootView = rootView;
    this.rtvTextImageText = rtvTextImageText;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewItemTextWithImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewItemTextWithImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xsb_view_item_text_with_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewItemTextWithImgTextBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail at once with the message rootView, instead of
    // leaving a null field behind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundTextView throws ClassCastException here.
    RoundTextView rtvTextImageText = (RoundTextView) rootView;

    return new XsbViewItemTextWithImgTextBinding((RoundTextView) rootView, rtvTextImageText);
  }
}
