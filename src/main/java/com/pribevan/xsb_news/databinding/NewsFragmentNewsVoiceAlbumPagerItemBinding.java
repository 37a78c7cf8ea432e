/*
 * Gives typed access to the voice album pager item layout, a ConstraintLayout root containing one
 * XRecyclerView. Inflation goes through bind, which requires that list to be present under the
 * root and casts the root to ConstraintLayout.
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

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsVoiceAlbumPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView xrvContent;

  private NewsFragmentNewsVoiceAlbumPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsVoiceAlbumPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root keeps no layout params from a parent, so the caller supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsVoiceAlbumPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit addView below attaches the
    // root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_news_voice_album_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsVoiceAlbumPagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view's ID.
    int id;
    missingId: {
      id = R.id.xrv_content;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new NewsFragmentNewsVoiceAlbumPagerItemBinding((ConstraintLayout) rootView,
          xrvContent);
    }
    // Only xrv_content can be missing at this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
