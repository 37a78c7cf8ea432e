/*
 * Binds the news_item_viewpager_video_play layout, a FrameLayout root with two required children,
 * videoPlayer and viewClick. inflate builds the view tree and hands it to bind, which checks that
 * both children exist before building the binding.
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

import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_news.R;

public final class NewsItemViewpagerVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayerView videoPlayer;

  @NonNull
  public final View viewClick;

  private NewsItemViewpagerVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull VideoPlayerView videoPlayer, @NonNull View viewClick) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemViewpagerVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemViewpagerVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false resolves layout parameters without attaching; attachment
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_viewpager_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemViewpagerVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // If video_player is missing, view_click is never searched, so the error always names the
    // first absent ID.
    missingId: {
      id = R.id.video_player;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root is not looked up by ID; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new NewsItemViewpagerVideoPlayBinding((FrameLayout) rootView, videoPlayer, viewClick);
    }
    // getResourceName turns the stored numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
