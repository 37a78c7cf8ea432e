/*
 * Binds the news_item_recommend_localnumber layout: a LinearLayout root holding one RecyclerView
 * and two RoundTextViews. inflate builds the view tree and hands it to bind. bind resolves the
 * three children in order and fails fast, naming the first child it could not find. Callers keep
 * the instance and reach the views through its final fields instead of repeated lookups.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemRecommendLocalnumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvRecommend;

  @NonNull
  public final RoundTextView rtvChange;

  @NonNull
  public final RoundTextView tvAttention;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private NewsItemRecommendLocalnumberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvRecommend, @NonNull RoundTextView rtvChange,
      @NonNull RoundTextView tvAttention) {
    this.rootView = rootView;
    this.rcvRecommend = rcvRecommend;
    this.rtvChange = rtvChange;
    this.tvAttention = tvAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemRecommendLocalnumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemRecommendLocalnumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the layout root, and not the parent, reaches bind; it
    // is attached afterwards only when asked.
    View root = inflater.inflate(R.layout.news_item_recommend_localnumber, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemRecommendLocalnumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the missing view. For
    // example, if rcv_recommend is found but rtv_change is not, the error names rtv_change.
    missingId: {
      id = R.id.rcv_recommend;
      RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.rtv_change;
      RoundTextView rtvChange = ViewBindings.findChildViewById(rootView, id);
      if (rtvChange == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      RoundTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is ever changed away from a LinearLayout.
      return new NewsItemRecommendLocalnumberBinding((LinearLayout) rootView, rcvRecommend,
          rtvChange, tvAttention);
    }
    // The message carries the resource name rather than the raw integer id, so the missing view
    // can be identified from a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
