/*
 * Gives typed fields for the news topic tab layout, a FrameLayout root holding a loading view and
 * an XRecyclerView. The inflate overloads funnel into bind. bind looks up both children by ID and
 * returns the holder only if each one is present.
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

public final class NewsFragmentNewstopicTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final XRecyclerView rcvNewsList;

  private NewsFragmentNewstopicTabBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull XRecyclerView rcvNewsList) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.rcvNewsList = rcvNewsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewstopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewstopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is left to addView so that
    // bind gets the layout's own root.
    View root = inflater.inflate(R.layout.news_fragment_newstopic_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewstopicTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rcv_newsList;
      XRecyclerView rcvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rcvNewsList == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException.
      return new NewsFragmentNewstopicTabBinding((FrameLayout) rootView, lvLoading, rcvNewsList);
    }
    // If lv_loading is present but rcv_newsList is not, id holds the list's ID and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
