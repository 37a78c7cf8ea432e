/*
 * Binds the news_item_news_detail_videoalbum_more layout, a FrameLayout root with a
 * CircleImageView and a RoundTextView. Its fields and lookup ids match
 * NewsItemNewsDetailVideoalbumBinding, so code written against one can use the other's field
 * names. inflate builds the tree and delegates to bind. bind resolves both children or throws a
 * NullPointerException naming the missing id.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsDetailVideoalbumMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civVideoAlbumChoose;

  @NonNull
  public final RoundTextView rtvName;

  private NewsItemNewsDetailVideoalbumMoreBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civVideoAlbumChoose, @NonNull RoundTextView rtvName) {
    this.rootView = rootView;
    this.civVideoAlbumChoose = civVideoAlbumChoose;
    this.rtvName = rtvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsDetailVideoalbumMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsDetailVideoalbumMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params because attachToRoot is false.
    // Attachment is left to the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_item_news_detail_videoalbum_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsDetailVideoalbumMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break always leaves it naming the view just searched
    // for. If civ_videoAlbumChoose is missing, rtv_name is never looked up.
    missingId: {
      id = R.id.civ_videoAlbumChoose;
      CircleImageView civVideoAlbumChoose = ViewBindings.findChildViewById(rootView, id);
      if (civVideoAlbumChoose == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      // Both children were found at this point, and the root is cast to FrameLayout, which fails
      // if the layout root has another type.
      return new NewsItemNewsDetailVideoalbumMoreBinding((FrameLayout) rootView, civVideoAlbumChoose,
          rtvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
