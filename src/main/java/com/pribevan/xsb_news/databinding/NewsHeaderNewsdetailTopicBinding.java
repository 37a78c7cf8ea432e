/*
 * Binds the news_header_newsdetail_topic layout, which has a LinearLayout root, to typed fields
 * for its three required children. The inflate overloads create the tree and call bind. bind
 * checks three ids in order and passes the views to the private constructor only when all of them
 * are present. Otherwise it throws, naming the first missing id.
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
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewsdetailTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvTopicSummary;

  @NonNull
  public final RoundTextView rtvTopicTitle;

  /**
   * Typed as XRecyclerView. bind fails with a ClassCastException if the view with id vpt_group is
   * of another class.
   */
  @NonNull
  public final XRecyclerView vptGroup;

  private NewsHeaderNewsdetailTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvTopicSummary, @NonNull RoundTextView rtvTopicTitle,
      @NonNull XRecyclerView vptGroup) {
    this.rootView = rootView;
    this.rtvTopicSummary = rtvTopicSummary;
    this.rtvTopicTitle = rtvTopicTitle;
    this.vptGroup = vptGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewsdetailTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewsdetailTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_header_newsdetail_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a caller who attaches to parent gets a root that is
    // already in the hierarchy.
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewsdetailTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Order matters only for the error. If the summary and title views are both missing, the
    // message names rtv_topic_summary.
    missingId: {
      id = R.id.rtv_topic_summary;
      RoundTextView rtvTopicSummary = ViewBindings.findChildViewById(rootView, id);
      if (rtvTopicSummary == null) {
        break missingId;
      }

      id = R.id.rtv_topic_title;
      RoundTextView rtvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTopicTitle == null) {
        break missingId;
      }

      id = R.id.vpt_group;
      XRecyclerView vptGroup = ViewBindings.findChildViewById(rootView, id);
      if (vptGroup == null) {
        break missingId;
      }

      return new NewsHeaderNewsdetailTopicBinding((LinearLayout) rootView, rtvTopicSummary,
          rtvTopicTitle, vptGroup);
    }
    // Reached only through break, with id holding the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
