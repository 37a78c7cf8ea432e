/*
 * Wraps the inflated news_layout_recycler_loading layout in an object with typed references to its
 * loading view and recycler view, plus the FrameLayout root. The root itself also serves as the
 * flContent field, so bind searches only for the two child ids and throws on the first that is
 * absent. Both inflate methods end by calling bind on the inflated root.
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

public final class NewsLayoutRecyclerLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final XRecyclerView xrvData;

  private NewsLayoutRecyclerLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LoadingView lvLoading,
      @NonNull XRecyclerView xrvData) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.lvLoading = lvLoading;
    this.xrvData = xrvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutRecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutRecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layout_recycler_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutRecyclerLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The flContent field is the root view itself, so it is cast rather than searched for; the
      // child lookup used below does not match the view it starts from.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.xrv_data;
      XRecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as flContent, so getRoot and flContent
      // return the same object.
      return new NewsLayoutRecyclerLoadingBinding((FrameLayout) rootView, flContent, lvLoading,
          xrvData);
    }
    // Reached only by a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
