/*
 * Binds the three views of the news_item_news_localnumber_recommend_item layout: a
 * CircleImageView, an ImageView and a RoundTextView. bind checks civ_header, img_choose and
 * tv_name in that order and throws a NullPointerException with the first missing resource name.
 * The inflate overloads create the tree and pass it to bind.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsLocalnumberRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final RoundTextView tvName;

  private NewsItemNewsLocalnumberRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView imgChoose,
      @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.imgChoose = imgChoose;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLocalnumberRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLocalnumberRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. With attachToParent true it
    // must be non-null, because it is used on the next line.
    View root = inflater.inflate(R.layout.news_item_news_localnumber_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLocalnumberRecommendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.img_choose;
      ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RoundTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast comes last, after all lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new NewsItemNewsLocalnumberRecommendItemBinding((LinearLayout) rootView, civHeader,
          imgChoose, tvName);
    }
    // Example: with civ_header and img_choose found but tv_name missing, id is R.id.tv_name and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
