/*
 * Binds the QK channel layout: a LinearLayout root holding a loading view, a plain RecyclerView
 * and an XRecyclerView. Inflation reads the layout and passes its root to bind. bind checks the
 * three IDs in order and either builds the holder from the views found or throws naming the first
 * missing ID.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentQkChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final XRecyclerView xrvContent;

  private NewsFragmentQkChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadView, @NonNull RecyclerView rvDate,
      @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.rvDate = rvDate;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentQkChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses neither a parent nor attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentQkChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout's root. The addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_qk_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentQkChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      id = R.id.loadView;
      LoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.rv_date;
      // rv_date is a plain RecyclerView, unlike the XRecyclerView under xrv_content. A view of
      // another type under this ID would fail the cast on assignment.
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.xrv_content;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      return new NewsFragmentQkChannelBinding((LinearLayout) rootView, loadView, rvDate,
          xrvContent);
    }
    // When loadView and rv_date exist but xrv_content does not, id is R.id.xrv_content and the
    // thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
