/*
 * Holds typed references to the children of news_item_news_list_horizontal_layout_more_item under
 * a LinearLayout root: two ViewStubs and a RecyclerView. None of the children are nested bindings.
 * bind only looks up and type-checks three ids before calling the private constructor.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListHorizontalLayoutMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub vsBottomTitle;

  /**
   * Like vsBottomTitle, usable as a stub only until inflated, since inflation replaces the stub in
   * its parent.
   */
  @NonNull
  public final ViewStub vsTopTitle;

  /**
   * A plain RecyclerView here, unlike the MarqueeRecyclerView field of the same name in
   * NewsItemNewsListHorizontalLayoutBinding; the ids match, but each binding casts to its own
   * type.
   */
  @NonNull
  public final RecyclerView xrvItemNews;

  private NewsItemNewsListHorizontalLayoutMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub vsBottomTitle, @NonNull ViewStub vsTopTitle,
      @NonNull RecyclerView xrvItemNews) {
    this.rootView = rootView;
    this.vsBottomTitle = vsBottomTitle;
    this.vsTopTitle = vsTopTitle;
    this.xrvItemNews = xrvItemNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutMoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container LayoutParams are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root; attaching is manual and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_item_news_list_horizontal_layout_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListHorizontalLayoutMoreItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      // Both stubs must still be in the tree when bind runs, or these lookups fail.
      id = R.id.vs_bottomTitle;
      ViewStub vsBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomTitle == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      id = R.id.xrv_item_news;
      RecyclerView xrvItemNews = ViewBindings.findChildViewById(rootView, id);
      if (xrvItemNews == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root.
      return new NewsItemNewsListHorizontalLayoutMoreItemBinding((LinearLayout) rootView,
          vsBottomTitle, vsTopTitle, xrvItemNews);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
