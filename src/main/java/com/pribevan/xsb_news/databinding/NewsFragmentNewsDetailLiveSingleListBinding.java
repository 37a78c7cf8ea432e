/*
 * Binds the live single-list layout's FrameLayout root, loading view and XRecyclerView into typed
 * fields. It uses the same child ids as the other live list bindings but its own layout resource.
 * Both inflate overloads inflate without attaching, attach by hand if asked, and then defer to
 * bind. bind fails with a NullPointerException naming the first child it cannot find.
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

public final class NewsFragmentNewsDetailLiveSingleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView rcvContent;

  private NewsFragmentNewsDetailLiveSingleListBinding(@NonNull FrameLayout rootView,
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
  public static NewsFragmentNewsDetailLiveSingleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsDetailLiveSingleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment happens below and throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_news_detail_live_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsDetailLiveSingleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each null lookup breaks out with id still set to the id just tried. For example, a layout
    // lacking rcv_content but having loadingView reports rcv_content.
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

      // The cast to FrameLayout throws ClassCastException for any other root type.
      return new NewsFragmentNewsDetailLiveSingleListBinding((FrameLayout) rootView, loadingView,
          rcvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
