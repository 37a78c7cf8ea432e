/*
 * Binds the news_fragment_secondtab layout, whose root is a FrameLayout, to typed child
 * references. It follows an inflate-then-bind path: inflate produces the view tree, and bind
 * resolves six required ids in a fixed order. bind passes those views and the root to the private
 * constructor. A missing child aborts bind with an exception naming its id, so a returned instance
 * holds every view.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentSecondtabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseWebView bwvNewsTab;

  @NonNull
  public final FrameLayout flRecylerView;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final XRecyclerView xrvData;

  private NewsFragmentSecondtabBinding(@NonNull FrameLayout rootView, @NonNull BaseWebView bwvNewsTab,
      @NonNull FrameLayout flRecylerView, @NonNull FrameLayout flWeb,
      @NonNull LoadingView lvLoading, @NonNull ProgressBar pbLoad, @NonNull XRecyclerView xrvData) {
    this.rootView = rootView;
    this.bwvNewsTab = bwvNewsTab;
    this.flRecylerView = flRecylerView;
    this.flWeb = flWeb;
    this.lvLoading = lvLoading;
    this.pbLoad = pbLoad;
    this.xrvData = xrvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentSecondtabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentSecondtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. A null parent together with true fails at
    // addView.
    View root = inflater.inflate(R.layout.news_fragment_secondtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentSecondtabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each failed lookup leaves id set to that view's resource id, so the thrown message names the
    // first missing view. For example, when bwv_news_tab is absent, it is the one reported,
    // whatever happens with the later ids.
    missingId: {
      id = R.id.bwv_news_tab;
      BaseWebView bwvNewsTab = ViewBindings.findChildViewById(rootView, id);
      if (bwvNewsTab == null) {
        break missingId;
      }

      id = R.id.fl_recylerView;
      FrameLayout flRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (flRecylerView == null) {
        break missingId;
      }

      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.xrv_data;
      XRecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException even when all
      // children were found.
      return new NewsFragmentSecondtabBinding((FrameLayout) rootView, bwvNewsTab, flRecylerView,
          flWeb, lvLoading, pbLoad, xrvData);
    }
    // Resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
