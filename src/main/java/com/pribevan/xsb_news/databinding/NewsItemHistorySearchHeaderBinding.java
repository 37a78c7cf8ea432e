/*
 * Binds a header layout with a FrameLayout root holding two RoundTextView children, a
 * clear-history control and a title. Both inflate variants delegate to bind, which looks the
 * children up in a fixed order and returns a holder only when both exist. On the first missing
 * child it throws a NullPointerException naming that child's resource.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemHistorySearchHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView imgClearHistory;

  @NonNull
  public final RoundTextView tvTitle;

  private NewsItemHistorySearchHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView imgClearHistory, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.imgClearHistory = imgClearHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHistorySearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHistorySearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflater only uses the parent for layout
    // params.
    View root = inflater.inflate(R.layout.news_item_history_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHistorySearchHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The clear-history view is searched first. If it is absent, id names it and the title
      // lookup is skipped, so at most one missing view is ever reported.
      id = R.id.img_clear_History;
      RoundTextView imgClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root must be a FrameLayout for
      // the cast to succeed.
      return new NewsItemHistorySearchHeaderBinding((FrameLayout) rootView, imgClearHistory,
          tvTitle);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
