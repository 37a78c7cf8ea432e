/*
 * Binds the news_item_news_double_columns_layout layout, whose root is a CardView containing a
 * CircleImageView and two RoundTextViews. The inflate overloads create the tree and pass it to
 * bind. bind checks the three ids imgNews, rtvTitle and rtvVideoTime in that order. It either
 * constructs the binding with all three or throws a NullPointerException naming the first id not
 * found under the root.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsDoubleColumnsLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgNews;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final RoundTextView rtvVideoTime;

  private NewsItemNewsDoubleColumnsLayoutBinding(@NonNull CardView rootView,
      @NonNull CircleImageView imgNews, @NonNull RoundTextView rtvTitle,
      @NonNull RoundTextView rtvVideoTime) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.rtvTitle = rtvTitle;
    this.rtvVideoTime = rtvVideoTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsDoubleColumnsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsDoubleColumnsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root view itself is returned. With a non-null parent, the
    // layout params are built from it; the separate addView step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_double_columns_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsDoubleColumnsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if imgNews and rtvTitle resolve but rtvVideoTime does not, the third check
    // breaks with id equal to R.id.rtvVideoTime, and the exception message carries that resource
    // name.
    missingId: {
      id = R.id.imgNews;
      CircleImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.rtvTitle;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.rtvVideoTime;
      RoundTextView rtvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoTime == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with a different root type throws
      // ClassCastException here instead of the missing-view exception.
      return new NewsItemNewsDoubleColumnsLayoutBinding((CardView) rootView, imgNews, rtvTitle,
          rtvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
