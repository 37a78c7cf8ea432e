/*
 * View binding for a layout whose root view is itself the CircleImageView, so bind has no children
 * to look up and only wraps the root. Both inflate overloads create the view and pass it through
 * bind.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * One picture of a news row (the root is the picture).
 */
public final class NewsLayoutNewsListImgBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  private NewsLayoutNewsListImgBinding(@NonNull CircleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsListImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and is then added with addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.news_layout_news_list_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsListImgBinding bind(@NonNull View rootView) {
    // This run-time check turns a null root into a named exception; the @NonNull annotation alone
    // does not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a CircleImageView; any other view type throws
    // ClassCastException.
    return new NewsLayoutNewsListImgBinding((CircleImageView) rootView);
  }
}
