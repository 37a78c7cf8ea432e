/*
 * Binds the live information layout, a FrameLayout root with a loading view and an XRecyclerView,
 * into typed fields. It looks up the same two ids as the double-list binding but inflates a
 * different layout. Each inflate overload ends in bind, which checks both children by id and
 * throws with the missing view's resource name if either is absent.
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

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsDetailLiveInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView rcvContent;

  private NewsFragmentNewsDetailLiveInformationBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull XRecyclerView rcvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcvContent = rcvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsDetailLiveInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsDetailLiveInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout parameters without attaching. The
    // manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_news_detail_live_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsDetailLiveInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups run loadingView first, then rcv_content. On a break, id holds the first one that
    // returned null, and that id is what the message reports.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      XRecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the root to be a FrameLayout and
      // throws ClassCastException otherwise.
      return new NewsFragmentNewsDetailLiveInformationBinding((FrameLayout) rootView, loadingView,
          rcvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
