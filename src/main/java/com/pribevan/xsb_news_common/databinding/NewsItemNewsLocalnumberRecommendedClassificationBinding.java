/*
 * Wraps the news_item_news_localnumber_recommended_classification layout so its LinearLayout
 * container and two RoundTextViews can be used as typed fields. Inflation always goes through
 * bind, which checks the three children in a fixed order. On the first child it cannot find, bind
 * throws a NullPointerException carrying that ID's resource name instead of returning.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsLocalnumberRecommendedClassificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by lookup under R.id.ll_localNumberRecommendedClassification, so it is a descendant that
   * must exist, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llLocalNumberRecommendedClassification;

  @NonNull
  public final RoundTextView rtvMore;

  @NonNull
  public final RoundTextView tvLocalNumberAttention;

  private NewsItemNewsLocalnumberRecommendedClassificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocalNumberRecommendedClassification,
      @NonNull RoundTextView rtvMore, @NonNull RoundTextView tvLocalNumberAttention) {
    this.rootView = rootView;
    this.llLocalNumberRecommendedClassification = llLocalNumberRecommendedClassification;
    this.rtvMore = rtvMore;
    this.tvLocalNumberAttention = tvLocalNumberAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLocalnumberRecommendedClassificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not resolved against any parent.
    // Whoever adds the view later supplies the layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLocalnumberRecommendedClassificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_news_localnumber_recommended_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLocalnumberRecommendedClassificationBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in field order, and an early miss skips all later lookups, so each failing call
    // reports only one missing ID.
    missingId: {
      id = R.id.ll_localNumberRecommendedClassification;
      LinearLayout llLocalNumberRecommendedClassification = ViewBindings.findChildViewById(rootView, id);
      if (llLocalNumberRecommendedClassification == null) {
        break missingId;
      }

      id = R.id.rtv_more;
      RoundTextView rtvMore = ViewBindings.findChildViewById(rootView, id);
      if (rtvMore == null) {
        break missingId;
      }

      id = R.id.tv_LocalNumberAttention;
      RoundTextView tvLocalNumberAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalNumberAttention == null) {
        break missingId;
      }

      return new NewsItemNewsLocalnumberRecommendedClassificationBinding((LinearLayout) rootView,
          llLocalNumberRecommendedClassification, rtvMore, tvLocalNumberAttention);
    }
    // For instance, a missing rtv_more yields a message ending in a name of the form
    // package:id/rtv_more, taken from the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
