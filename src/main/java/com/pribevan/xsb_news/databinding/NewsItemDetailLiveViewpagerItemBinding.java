/*
 * Wraps one page item of the live view pager: inflate builds
 * R.layout.news_item_detail_live_viewpager_item and passes the root to bind. bind finds the single
 * CircleImageView child and keeps it with the FrameLayout root. Callers use getRoot to place the
 * page and civItem to fill it.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civItem;

  private NewsItemDetailLiveViewpagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civItem) {
    this.rootView = rootView;
    this.civItem = civItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDetailLiveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDetailLiveViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the root; addView below attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.news_item_detail_live_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDetailLiveViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search, so a break carries the missing view's ID to the exception path
    // below.
    missingId: {
      id = R.id.civ_item;
      CircleImageView civItem = ViewBindings.findChildViewById(rootView, id);
      if (civItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new NewsItemDetailLiveViewpagerItemBinding((FrameLayout) rootView, civItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
