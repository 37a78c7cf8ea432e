/*
 * Binds the local tab layout, a FrameLayout root that also serves as flContent, plus one
 * NewsListPlaceholderView. inflate creates the view tree and calls bind. bind takes the root for
 * flContent, then looks up the placeholder, and builds the binding only if it exists.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentLocalTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final NewsListPlaceholderView npvPlaceHolder;

  private NewsFragmentLocalTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull NewsListPlaceholderView npvPlaceHolder) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.npvPlaceHolder = npvPlaceHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLocalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLocalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. The addView below adds it only on request.
    View root = inflater.inflate(R.layout.news_fragment_local_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLocalTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a FrameLayout fails with
      // ClassCastException before the placeholder lookup.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.npv_placeHolder;
      NewsListPlaceholderView npvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (npvPlaceHolder == null) {
        break missingId;
      }

      return new NewsFragmentLocalTabBinding((FrameLayout) rootView, flContent, npvPlaceHolder);
    }
    // With a single lookup in the block, the error here always names npv_placeHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
