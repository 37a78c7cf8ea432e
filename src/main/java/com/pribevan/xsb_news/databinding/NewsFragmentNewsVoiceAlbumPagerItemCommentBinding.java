/*
 * Binds the voice album comment page layout: a ConstraintLayout root with a loading view and an
 * XRecyclerView. Both inflate overloads pass the new root to bind. bind also serves roots inflated
 * elsewhere and returns a holder only when both views are found.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsVoiceAlbumPagerItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final XRecyclerView xrvContent;

  private NewsFragmentNewsVoiceAlbumPagerItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsVoiceAlbumPagerItemCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsVoiceAlbumPagerItemCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.news_fragment_news_voice_album_pager_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsVoiceAlbumPagerItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      // The loading view is checked first, so when both views are absent the error names
      // loadingView rather than xrv_content.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.xrv_content;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws otherwise.
      return new NewsFragmentNewsVoiceAlbumPagerItemCommentBinding((ConstraintLayout) rootView,
          loadingView, xrvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
