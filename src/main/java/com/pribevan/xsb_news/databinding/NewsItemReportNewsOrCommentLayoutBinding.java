/*
 * Binds the news_item_report_news_or_comment_layout layout: a LinearLayout root with a
 * RoundTextView item and a separator view. inflate creates the view tree and hands its root to
 * bind. bind resolves both children by id and fails fast with the missing id's name when one is
 * absent.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemReportNewsOrCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView ebItem;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private NewsItemReportNewsOrCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView ebItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ebItem = ebItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemReportNewsOrCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemReportNewsOrCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, so root is always the inflated layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.news_item_report_news_or_comment_layout, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemReportNewsOrCommentLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The lookups run in a fixed order, ebItem then viewLine. Only the first failure is reported,
    // because the block is left at that point.
    missingId: {
      id = R.id.ebItem;
      RoundTextView ebItem = ViewBindings.findChildViewById(rootView, id);
      if (ebItem == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new NewsItemReportNewsOrCommentLayoutBinding((LinearLayout) rootView, ebItem,
          viewLine);
    }
    // getResourceName resolves the id through the root's resources, producing a readable name for
    // the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
