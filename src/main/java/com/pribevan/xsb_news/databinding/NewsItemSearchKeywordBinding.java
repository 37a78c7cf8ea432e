/*
 * Binds the news_item_search_keyword layout, a LinearLayout that wraps one RoundTextView, rtvText.
 * Callers either inflate, which builds the tree and then binds it, or call bind directly on a view
 * tree that already exists. With a single required child, bind has exactly one way to fail.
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

public final class NewsItemSearchKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvText;

  private NewsItemSearchKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvText) {
    this.rootView = rootView;
    this.rtvText = rtvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which bind depends on, and attaching
    // happens only when the flag asks for it.
    View root = inflater.inflate(R.layout.news_item_search_keyword, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSearchKeywordBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Only rtv_text is checked, so reaching the code after this block always means that id was
    // absent.
    missingId: {
      id = R.id.rtv_text;
      RoundTextView rtvText = ViewBindings.findChildViewById(rootView, id);
      if (rtvText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new NewsItemSearchKeywordBinding((LinearLayout) rootView, rtvText);
    }
    // The id is reported by resource name rather than as a raw integer, to make the missing view
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
