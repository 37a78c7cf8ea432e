/*
 * Wraps the news_title_view_search_frame layout, whose root is a NewsTitleSearchView that is also
 * exposed as llSearch. inflate loads the layout, and bind only casts the root, so no child lookup
 * can fail.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.mvp.news_title.NewsTitleSearchView;

public final class NewsTitleViewSearchFrameBinding implements ViewBinding {
  @NonNull
  private final NewsTitleSearchView rootView;

  @NonNull
  public final NewsTitleSearchView llSearch;

  private NewsTitleViewSearchFrameBinding(@NonNull NewsTitleSearchView rootView,
      @NonNull NewsTitleSearchView llSearch) {
    this.rootView = rootView;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public NewsTitleSearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTitleViewSearchFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTitleViewSearchFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_title_view_search_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTitleViewSearchFrameBinding bind(@NonNull View rootView) {
    // With no lookups there is no id to report, so a null root is signalled by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException; rootView and llSearch end up as one
    // object.
    NewsTitleSearchView llSearch = (NewsTitleSearchView) rootView;

    return new NewsTitleViewSearchFrameBinding((NewsTitleSearchView) rootView, llSearch);
  }
}
