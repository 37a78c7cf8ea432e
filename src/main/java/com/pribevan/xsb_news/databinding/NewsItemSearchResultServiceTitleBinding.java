/*
 * Binds the news_item_search_result_service_title layout, a LinearLayout whose one required child
 * is the RoundTextView tvTitle. inflate produces the view tree and passes its root to bind, which
 * looks up tv_title beneath that root and then wraps both.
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

public final class NewsItemSearchResultServiceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the same id, tv_title, that the service item layout uses. The search is limited to
   * this root, so the shared id is resolved within this layout alone.
   */
  @NonNull
  public final RoundTextView tvTitle;

  private NewsItemSearchResultServiceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSearchResultServiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSearchResultServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the inflated root itself, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.news_item_search_result_service_title, parent, false);
    // Calls addView on parent, which therefore must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSearchResultServiceTitleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // With one lookup, a break can only mean tv_title was absent, and id already holds it.
    missingId: {
      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is a different type.
      return new NewsItemSearchResultServiceTitleBinding((LinearLayout) rootView, tvTitle);
    }
    // The resource name makes the error message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
