/*
 * Binds the recommend-forum item layout, exposing the title row container, a NestedRecyclerView
 * and two RoundTextViews under a LinearLayout root. Both inflate overloads route to bind, which
 * looks the four views up one by one in a fixed order. It stops at the first one that is absent
 * and throws NullPointerException with that view's resource name. A successful bind therefore
 * leaves every public field non-null.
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
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class NewsItemNewsListRecommendForumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final NestedRecyclerView rlvRecommendForum;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final RoundTextView tvMore;

  private NewsItemNewsListRecommendForumItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleMore, @NonNull NestedRecyclerView rlvRecommendForum,
      @NonNull RoundTextView rtvTitle, @NonNull RoundTextView tvMore) {
    this.rootView = rootView;
    this.llTitleMore = llTitleMore;
    this.rlvRecommendForum = rlvRecommendForum;
    this.rtvTitle = rtvTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListRecommendForumItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListRecommendForumItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent; when
    // attachToParent is true, the root is added to parent right after.
    View root = inflater.inflate(R.layout.news_item_news_list_recommend_forum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListRecommendForumItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, with
      // both rtv_title and tv_more absent, the block breaks at rtv_title and never tries tv_more.
      id = R.id.ll_TitleMore;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_forum;
      NestedRecyclerView rlvRecommendForum = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommendForum == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RoundTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewsItemNewsListRecommendForumItemBinding((LinearLayout) rootView, llTitleMore,
          rlvRecommendForum, rtvTitle, tvMore);
    }
    // Only reached by a break, when id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
