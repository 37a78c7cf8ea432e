/*
 * Binds the news_item_search_result_service layout: a LinearLayout with a CircleImageView and a
 * RoundTextView. inflate builds the tree and passes its root to bind. bind looks up civ_img and
 * then tv_title and stores them as final fields. A missing child ends in a NullPointerException
 * carrying that child's resource name.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemSearchResultServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civImg;

  /**
   * The id tv_title is also bound by NewsItemSearchResultServiceTitleBinding. Lookups here search
   * only under this binding's root, so the two layouts do not interfere.
   */
  @NonNull
  public final RoundTextView tvTitle;

  private NewsItemSearchResultServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civImg, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSearchResultServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSearchResultServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, and attachment is
    // handled explicitly afterward.
    View root = inflater.inflate(R.layout.news_item_search_result_service, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSearchResultServiceBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is updated before each search, so after a break it holds the id that failed. For example,
    // if civ_img is found but tv_title is not, id ends as tv_title.
    missingId: {
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws.
      return new NewsItemSearchResultServiceBinding((LinearLayout) rootView, civImg, tvTitle);
    }
    // Converts the failing id into a name like package:id/tv_title for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
