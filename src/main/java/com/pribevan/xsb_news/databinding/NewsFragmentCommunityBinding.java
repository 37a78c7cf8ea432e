/*
 * Wraps the community list layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree and passes its root to bind. bind finds each
 * required child and only then calls the private constructor. The root is a SwipeRefreshLayout
 * that also fills srlLayout, so those two names refer to one object. If a required child is
 * absent, binding fails with a NullPointerException that names that id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final TitleView xsbViewTitle;

  private NewsFragmentCommunityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout srlLayout,
      @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.srlLayout = srlLayout;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, so bind always receives the
    // layout root and never the parent. Passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is this view. A root of another type fails
      // this cast with ClassCastException instead of the missing-view error.
      SwipeRefreshLayout srlLayout = (SwipeRefreshLayout) rootView;

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      return new NewsFragmentCommunityBinding((SwipeRefreshLayout) rootView, recycler, srlLayout,
          xsbViewTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // recycler is found but the title is not, id is R.id.xsb_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
