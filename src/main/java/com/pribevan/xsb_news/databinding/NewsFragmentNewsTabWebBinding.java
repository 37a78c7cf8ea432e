/*
 * Binds the news tab web layout, a FrameLayout root holding a web view, a loading view and a
 * progress bar, to final fields. Both inflate paths end in bind, which can also wrap a root
 * inflated elsewhere. It checks the three IDs in field order and builds the holder only when all
 * of them are present.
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
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsTabWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseWebView bwvNewsTab;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final ProgressBar pbLoad;

  private NewsFragmentNewsTabWebBinding(@NonNull FrameLayout rootView,
      @NonNull BaseWebView bwvNewsTab, @NonNull LoadingView lvLoading,
      @NonNull ProgressBar pbLoad) {
    this.rootView = rootView;
    this.bwvNewsTab = bwvNewsTab;
    this.lvLoading = lvLoading;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsTabWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller must then place
    // getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsTabWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_fragment_news_tab_web, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the view is added exactly once. A null parent here would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsTabWebBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      id = R.id.bwv_news_tab;
      BaseWebView bwvNewsTab = ViewBindings.findChildViewById(rootView, id);
      if (bwvNewsTab == null) {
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

      // Reached only when all three lookups returned views. The root must be a FrameLayout, or the
      // cast fails.
      return new NewsFragmentNewsTabWebBinding((FrameLayout) rootView, bwvNewsTab, lvLoading,
          pbLoad);
    }
    // getResourceName turns the numeric ID into its full resource name, for instance the name for
    // pb_load when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
