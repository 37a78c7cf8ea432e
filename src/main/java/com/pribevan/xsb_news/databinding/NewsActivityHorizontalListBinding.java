/*
 * Binds the horizontal-list layout, a LinearLayout root with a loading view and a recycler list.
 * inflate creates the tree unattached, adds it to parent only when requested, and then calls bind.
 * bind resolves both children by id and throws on the first one that is absent. All three
 * references in the binding are final.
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

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final XRecyclerView rvHorizontal;

  private NewsActivityHorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull XRecyclerView rvHorizontal) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.rvHorizontal = rvHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only contributes layout parameters here. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.news_activity_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityHorizontalListBinding bind(@NonNull View rootView) {
    int id;
    // lv_loading is checked before rv_horizontal, so if both are absent, the message names
    // lv_loading.
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rv_horizontal;
      XRecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A root of another type throws a
      // ClassCastException here, after both lookups have succeeded.
      return new NewsActivityHorizontalListBinding((LinearLayout) rootView, lvLoading, rvHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
