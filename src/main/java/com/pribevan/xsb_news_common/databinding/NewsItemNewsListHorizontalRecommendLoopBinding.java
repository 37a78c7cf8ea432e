/*
 * Holds typed references to the views of the horizontal recommendation loop item layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks up the point row, the
 * marquee list and the two title stubs by ID and passes them to the private constructor. A caller
 * either inflates a new view or binds a view that already exists, and then reads the public final
 * fields.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.MarqueeRecyclerView;

public final class NewsItemNewsListHorizontalRecommendLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final MarqueeRecyclerView marqueeRecyclerViewHorizontal;

  @NonNull
  public final ViewStub vsBottomTitle;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListHorizontalRecommendLoopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPoint, @NonNull MarqueeRecyclerView marqueeRecyclerViewHorizontal,
      @NonNull ViewStub vsBottomTitle, @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.marqueeRecyclerViewHorizontal = marqueeRecyclerViewHorizontal;
    this.vsBottomTitle = vsBottomTitle;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListHorizontalRecommendLoopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListHorizontalRecommendLoopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so bind always gets the
    // item's own root and not the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.news_item_news_list_horizontal_recommend_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListHorizontalRecommendLoopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, and id is set before each one. The first lookup that
    // returns null breaks out with id still naming that view. For example, if ll_point is found
    // but marqueeRecyclerView_horizontal is not, the exception names
    // marqueeRecyclerView_horizontal.
    missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.marqueeRecyclerView_horizontal;
      MarqueeRecyclerView marqueeRecyclerViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRecyclerViewHorizontal == null) {
        break missingId;
      }

      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, as the layout root is; binding any
      // other view type throws ClassCastException.
      return new NewsItemNewsListHorizontalRecommendLoopBinding((LinearLayout) rootView, llPoint,
          marqueeRecyclerViewHorizontal, vsBottomTitle, vsTopTitle);
    }
    // getResourceName turns the failing int ID into its resource name, so the error message reads
    // as text and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
