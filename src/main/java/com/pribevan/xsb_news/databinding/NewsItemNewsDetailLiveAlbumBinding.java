/*
 * Holds references to three required children of the news_item_news_detail_live_album layout: a
 * CircleImageView cover, the LinearLayout ll_Playing and a RoundTextView title. The inflate
 * overloads produce the root LinearLayout and pass it to bind. bind resolves the children in a
 * fixed order and stops at the first one that is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewsDetailLiveAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civCover;

  @NonNull
  public final LinearLayout llPlaying;

  @NonNull
  public final RoundTextView tvTitle;

  private NewsItemNewsDetailLiveAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civCover, @NonNull LinearLayout llPlaying,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.civCover = civCover;
    this.llPlaying = llPlaying;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsDetailLiveAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsDetailLiveAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.news_item_news_detail_live_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsDetailLiveAlbumBinding bind(@NonNull View rootView) {
    // The lookups run civ_cover, then ll_Playing, then tv_title, and each one writes id first. For
    // example, if the first two are found but tv_title is not, id holds R.id.tv_title when the
    // block is left, and the message names that view.
    int id;
    missingId: {
      id = R.id.civ_cover;
      CircleImageView civCover = ViewBindings.findChildViewById(rootView, id);
      if (civCover == null) {
        break missingId;
      }

      id = R.id.ll_Playing;
      LinearLayout llPlaying = ViewBindings.findChildViewById(rootView, id);
      if (llPlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which keeps the @NonNull fields
      // true.
      return new NewsItemNewsDetailLiveAlbumBinding((LinearLayout) rootView, civCover, llPlaying,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
