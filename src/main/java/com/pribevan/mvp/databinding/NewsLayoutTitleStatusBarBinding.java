/*
 * Binds the status-bar layout, whose root is a single View of any type, so viewStatusBar and
 * getRoot return that same view. bind only rejects null; no cast or lookup can fail.
 * NewsLayoutTitleNewBinding wraps its view_status_bar child with this binding.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;

public final class NewsLayoutTitleStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewStatusBar;

  private NewsLayoutTitleStatusBarBinding(@NonNull View rootView, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTitleStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the status-bar view itself is returned, and addView attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_layout_title_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleStatusBarBinding bind(@NonNull View rootView) {
    // Null is the only input bind refuses, since any View is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast here, unlike the other single-view bindings, so every non-null view yields
    // a binding.
    View viewStatusBar = rootView;

    return new NewsLayoutTitleStatusBarBinding(rootView, viewStatusBar);
  }
}
