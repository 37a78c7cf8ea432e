/*
 * Holds the live news tab layout: a LinearLayout root with a loading view, a placeholder view and
 * an XRecyclerView. Inflation reads the layout, optionally adds it to a parent and calls bind.
 * bind fetches the three children by ID in field order and throws a NullPointerException naming
 * the first one it cannot find.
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
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewstabLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final NewsListPlaceholderView npvPlaceHolder;

  @NonNull
  public final XRecyclerView rcvContent;

  private NewsFragmentNewstabLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull NewsListPlaceholderView npvPlaceHolder,
      @NonNull XRecyclerView rcvContent) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.npvPlaceHolder = npvPlaceHolder;
    this.rcvContent = rcvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewstabLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from whatever container the caller adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewstabLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_fragment_newstab_live, parent, false);
    // Attaching happens here rather than in inflate, so the inflated root, not the parent, reaches
    // bind. A null parent with attachToParent set to true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewstabLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // Example: a layout with lv_loading but no npv_placeHolder stops here, and rcv_content is
      // never looked up.
      id = R.id.npv_placeHolder;
      NewsListPlaceholderView npvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (npvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      XRecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException.
      return new NewsFragmentNewstabLiveBinding((LinearLayout) rootView, lvLoading, npvPlaceHolder,
          rcvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
