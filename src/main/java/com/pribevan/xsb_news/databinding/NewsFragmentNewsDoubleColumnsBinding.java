/*
 * Binds the views of the news_fragment_news_double_columns layout to typed fields, so callers
 * reach the frame, loading view, placeholder and XRecyclerView without repeated lookups. Both
 * inflate overloads end in bind, which also accepts a root inflated elsewhere. bind resolves the
 * four required children in a fixed order and only then calls the private constructor, so an
 * instance exists only when every child was found.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsDoubleColumnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRecylerView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final NewsListPlaceholderView npvPlaceHolder;

  @NonNull
  public final XRecyclerView xrvData;

  private NewsFragmentNewsDoubleColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRecylerView, @NonNull LoadingView lvLoading,
      @NonNull NewsListPlaceholderView npvPlaceHolder, @NonNull XRecyclerView xrvData) {
    this.rootView = rootView;
    this.flRecylerView = flRecylerView;
    this.lvLoading = lvLoading;
    this.npvPlaceHolder = npvPlaceHolder;
    this.xrvData = xrvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsDoubleColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsDoubleColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching the root. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_news_double_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsDoubleColumnsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fl_recylerView;
      FrameLayout flRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (flRecylerView == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.npv_placeHolder;
      NewsListPlaceholderView npvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (npvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.xrv_data;
      XRecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, not the missing-view error.
      return new NewsFragmentNewsDoubleColumnsBinding((LinearLayout) rootView, flRecylerView,
          lvLoading, npvPlaceHolder, xrvData);
    }
    // Only the first missing child in the order above is reported. For example, with lv_loading
    // absent the lookup stops there, and the message ends in the resource name of R.id.lv_loading,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
