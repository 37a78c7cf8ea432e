/*
 * View binding for fragment_news_double_vertical_video holding its CoordinatorLayout root
 * privately and a RecyclerView and SmartRefreshLayout as public fields. inflate inflates without
 * attaching, adds the root to parent when asked and then calls bind, which finds both views by id
 * and fails with a NullPointerException naming the first one absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.xsb_news.R;

public final class FragmentNewsDoubleVerticalVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView fndvvContentRv;

  @NonNull
  public final SmartRefreshLayout fndvvRefreshSrlayout;

  private FragmentNewsDoubleVerticalVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView fndvvContentRv,
      @NonNull SmartRefreshLayout fndvvRefreshSrlayout) {
    this.rootView = rootView;
    this.fndvvContentRv = fndvvContentRv;
    this.fndvvRefreshSrlayout = fndvvRefreshSrlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDoubleVerticalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDoubleVerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_double_vertical_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDoubleVerticalVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that breaking out of the block leaves it naming the
    // missing view, e.g. R.id.fndvv_refresh_srlayout when the list was found but the refresh
    // layout was not.
    missingId: {
      id = R.id.fndvv_content_rv;
      RecyclerView fndvvContentRv = ViewBindings.findChildViewById(rootView, id);
      if (fndvvContentRv == null) {
        break missingId;
      }

      id = R.id.fndvv_refresh_srlayout;
      SmartRefreshLayout fndvvRefreshSrlayout = ViewBindings.findChildViewById(rootView, id);
      if (fndvvRefreshSrlayout == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a CoordinatorLayout.
      return new FragmentNewsDoubleVerticalVideoBinding((CoordinatorLayout) rootView,
          fndvvContentRv, fndvvRefreshSrlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
