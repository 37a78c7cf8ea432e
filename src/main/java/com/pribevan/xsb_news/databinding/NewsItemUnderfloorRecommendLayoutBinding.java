/*
 * Binds the news_item_underfloor_recommend_layout layout: a LinearLayout with an ImageView above a
 * RoundTextView. inflate creates the tree and passes its root to bind. bind looks up imgTop and
 * then tvTitle, keeps them as final public fields, and throws with the first missing id's name if
 * either is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemUnderfloorRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTop;

  /**
   * Resolved by the camel-case id tvTitle, which is a different resource from the tv_title used by
   * the search result layouts.
   */
  @NonNull
  public final RoundTextView tvTitle;

  private NewsItemUnderfloorRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTop, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemUnderfloorRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemUnderfloorRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root for bind, and attaching is handled by the next step when
    // requested.
    View root = inflater.inflate(R.layout.news_item_underfloor_recommend_layout, parent, false);
    // Calling this with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemUnderfloorRecommendLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The lookups run in order, imgTop then tvTitle, and id is set before each one. If imgTop is
    // found but tvTitle is not, id ends as tvTitle.
    missingId: {
      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new NewsItemUnderfloorRecommendLayoutBinding((LinearLayout) rootView, imgTop, tvTitle);
    }
    // The resource name of the missing id is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
