/*
 * Binds the news_activity_web layout, whose LinearLayout root is exposed as llWebContent and which
 * contains a nested view with the id newsLayoutWeb. bind wraps that nested view in a
 * NewsLayoutWebBinding, so callers reach its views through the newsLayoutWeb field rather than
 * through fields here.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class NewsActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebContent;

  /**
   * Holds the nested binding object, not the View that carries the newsLayoutWeb id.
   */
  @NonNull
  public final NewsLayoutWebBinding newsLayoutWeb;

  private NewsActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebContent, @NonNull NewsLayoutWebBinding newsLayoutWeb) {
    this.rootView = rootView;
    this.llWebContent = llWebContent;
    this.newsLayoutWeb = newsLayoutWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so the root is cast and used directly as
      // llWebContent.
      LinearLayout llWebContent = (LinearLayout) rootView;
      id = R.id.newsLayoutWeb;
      View newsLayoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutWeb == null) {
        break missingId;
      }
      // Runs only after the null check, so NewsLayoutWebBinding.bind never receives null here.
      NewsLayoutWebBinding binding_newsLayoutWeb = NewsLayoutWebBinding.bind(newsLayoutWeb);

      return new NewsActivityWebBinding((LinearLayout) rootView, llWebContent, binding_newsLayoutWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
