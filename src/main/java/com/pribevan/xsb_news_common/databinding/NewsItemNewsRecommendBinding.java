/*
 * Binds the news_item_news_recommend tree: a LinearLayout root with one required
 * NestedRecyclerView, rcv_recommend. inflate delegates to bind. bind returns an instance only if
 * that child exists and the root is a LinearLayout.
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
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class NewsItemNewsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedRecyclerView rcvRecommend;

  private NewsItemNewsRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecyclerView rcvRecommend) {
    this.rootView = rootView;
    this.rcvRecommend = rcvRecommend;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, so the result is
    // always the inflated root.
    View root = inflater.inflate(R.layout.news_item_news_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsRecommendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rcv_recommend;
      // A null result here means no descendant of rootView carries rcv_recommend.
      NestedRecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      return new NewsItemNewsRecommendBinding((LinearLayout) rootView, rcvRecommend);
    }
    // Only the break reaches this, so id is always R.id.rcv_recommend at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
