/*
 * View binding for the news title card layout. Each inflate overload ends in bind, and bind looks
 * up the one required child container by id, so callers reach the container without their own
 * findViewById. bind throws instead of returning a binding that has a missing view.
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
import com.pribevan.xsb_news_common.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Card of plain news titles: one row per column_news_list item is added to the container.
 */
public final class NewsItemNewsRecommendNewsTitleCardBinding implements ViewBinding {
  /**
   * The root of the inflated card, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child found by id; rows are added to it.
   */
  @NonNull
  public final LinearLayout nintcContainerLlayout;

  private NewsItemNewsRecommendNewsTitleCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nintcContainerLlayout) {
    this.rootView = rootView;
    this.nintcContainerLlayout = nintcContainerLlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsRecommendNewsTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsRecommendNewsTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and is then added by hand, so with attachToParent
    // true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.news_item_news_recommend_news_title_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsRecommendNewsTitleCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets a missing child jump to the error path below, with id still holding
    // the resource id that was looked up.
    missingId: {
      id = R.id.nintc_container_llayout;
      LinearLayout nintcContainerLlayout = ViewBindings.findChildViewById(rootView, id);
      if (nintcContainerLlayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a view of that type or the cast
      // throws ClassCastException.
      return new NewsItemNewsRecommendNewsTitleCardBinding((LinearLayout) rootView, nintcContainerLlayout);
    }
    // Turns the numeric id into its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
