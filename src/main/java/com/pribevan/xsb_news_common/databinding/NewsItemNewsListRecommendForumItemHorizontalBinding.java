/*
 * Binds the horizontal recommend-forum item layout, giving typed access to its title row, a
 * MarqueeRecyclerView list and two RoundTextViews under a LinearLayout root. Both inflate
 * overloads end in bind, which finds each child by id in turn. It either returns a binding with
 * all four fields set or throws NullPointerException naming the first id not found. The ids match
 * the vertical recommend-forum binding and only the list's type differs, so a NestedRecyclerView
 * under rlv_recommend_forum would fail the cast on lookup here.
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
import com.pribevan.xsb_news_common.widget.MarqueeRecyclerView;

public final class NewsItemNewsListRecommendForumItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final MarqueeRecyclerView rlvRecommendForum;

  @NonNull
  public final RoundTextView rtvTitle;

  @NonNull
  public final RoundTextView tvMore;

  private NewsItemNewsListRecommendForumItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleMore, @NonNull MarqueeRecyclerView rlvRecommendForum,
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
  public static NewsItemNewsListRecommendForumItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListRecommendForumItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; the addView below then attaches
    // it when asked, keeping the binding rooted on that view.
    View root = inflater.inflate(R.layout.news_item_news_list_recommend_forum_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListRecommendForumItemHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_TitleMore;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_forum;
      // The found view is cast to MarqueeRecyclerView on assignment, so a different view class
      // under this id throws ClassCastException instead of reaching the null check.
      MarqueeRecyclerView rlvRecommendForum = ViewBindings.findChildViewById(rootView, id);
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

      return new NewsItemNewsListRecommendForumItemHorizontalBinding((LinearLayout) rootView,
          llTitleMore, rlvRecommendForum, rtvTitle, tvMore);
    }
    // id still holds the value assigned just before the break, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
