/*
 * Wraps the news_item_recommend_pager_item layout, a FrameLayout whose only required child is a
 * RecyclerView. inflate creates the views and delegates to bind. bind either returns the binding
 * or throws with the name of the missing RecyclerView id.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemRecommendPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcvLocalNumber;

  private NewsItemRecommendPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcvLocalNumber) {
    this.rootView = rootView;
    this.rcvLocalNumber = rcvLocalNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemRecommendPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemRecommendPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root; manual
    // attachment follows only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.news_item_recommend_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemRecommendPagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the labelled block still routes the one failure case to the shared
    // error path below.
    missingId: {
      id = R.id.rcv_localNumber;
      RecyclerView rcvLocalNumber = ViewBindings.findChildViewById(rootView, id);
      if (rcvLocalNumber == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; the layout must keep that root type, or this throws a
      // ClassCastException.
      return new NewsItemRecommendPagerItemBinding((FrameLayout) rootView, rcvLocalNumber);
    }
    // Reached only when rcv_localNumber is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
