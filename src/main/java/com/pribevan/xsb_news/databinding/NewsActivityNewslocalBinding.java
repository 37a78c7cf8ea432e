/*
 * Binds the news_activity_newslocal layout, whose root is a FrameLayout, to five typed child
 * views: a content FrameLayout, a LoadingView, an ImageButton and two RoundTextViews. Callers
 * inflate through either inflate overload or pass an existing root to bind, and both go through
 * bind. bind finds the children in a fixed order and stops at the first absent one. The exception
 * names only that first missing id, so a later missing id is not reported until the earlier one is
 * present.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewslocalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageButton titleLeft;

  @NonNull
  public final RoundTextView tvChange;

  @NonNull
  public final RoundTextView tvTitleTitle;

  private NewsActivityNewslocalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LoadingView loadingView,
      @NonNull ImageButton titleLeft, @NonNull RoundTextView tvChange,
      @NonNull RoundTextView tvTitleTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.loadingView = loadingView;
    this.titleLeft = titleLeft;
    this.tvChange = tvChange;
    this.tvTitleTitle = tvTitleTitle;
  }

  /**
   * Returns the root as FrameLayout, whereas the news search binding's root is a LinearLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewslocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewslocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the root is attached afterwards by addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_activity_newslocal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewslocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Field names are the ids in camel case, for example title_left becomes titleLeft and
      // tv_title_title becomes tvTitleTitle.
      id = R.id.title_left;
      ImageButton titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RoundTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_title_title;
      RoundTextView tvTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTitle == null) {
        break missingId;
      }

      // tvChange and tvTitleTitle share a type, so swapping them in this call would still compile
      // but bind each field to the other view.
      return new NewsActivityNewslocalBinding((FrameLayout) rootView, flContent, loadingView,
          titleLeft, tvChange, tvTitleTitle);
    }
    // id still holds the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
