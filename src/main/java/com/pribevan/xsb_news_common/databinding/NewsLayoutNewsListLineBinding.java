/*
 * View binding for the divider layout, whose root is a plain View with no children, so inflate
 * creates the view and bind only wraps it.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pribevan.xsb_news_common.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * The divider line under a news row.
 */
public final class NewsLayoutNewsListLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewsLayoutNewsListLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsListLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsListLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and is then attached by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_layout_news_list_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsListLineBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception, before the binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting to View never fails, so any non-null view is accepted as the divider.
    return new NewsLayoutNewsListLineBinding((View) rootView);
  }
}
