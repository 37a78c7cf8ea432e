/*
 * Binds xsb_view_layout_loading_view, whose root is itself the LoadingView, so bind makes no id
 * lookup. bind checks for null, casts the root and keeps it as both the root and loadingView. The
 * inflate methods inflate the layout, add it to a parent if asked, and pass it to bind.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.LoadingView;
import com.pribevan.view.R;

/**
 * xsb_view_layout_loading_view   loading
 */
public final class XsbViewLayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loadingView;

  private XsbViewLayoutLoadingViewBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewLayoutLoadingViewBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. loadingView and getRoot return the same
    // object.
    LoadingView loadingView = (LoadingView) rootView;

    return new XsbViewLayoutLoadingViewBinding((LoadingView) rootView, loadingView);
  }

  @NonNull
  public static XsbViewLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.xsb_view_layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
