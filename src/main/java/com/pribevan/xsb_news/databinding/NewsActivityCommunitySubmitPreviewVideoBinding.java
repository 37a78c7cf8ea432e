/*
 * Binds the video-preview layout, whose root is a FrameLayout, to a video player view and a title
 * view. inflate builds the tree, attaches it only on request, and then calls bind. bind checks
 * that both children exist before creating the immutable holder. Callers reach the whole tree
 * through getRoot, and reach the player and title directly through the public fields.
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

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityCommunitySubmitPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flContent holds the root view itself, cast to FrameLayout in bind, so it needs no lookup and
   * is never null when bind returns.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final VideoPlayerView videoView;

  @NonNull
  public final TitleView xsbViewTitle;

  private NewsActivityCommunitySubmitPreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull VideoPlayerView videoView,
      @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.videoView = videoView;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityCommunitySubmitPreviewVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCommunitySubmitPreviewVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that any attaching happens only once, in the addView below. A
    // true flag with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.news_activity_community_submit_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityCommunitySubmitPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so if both children are missing, the message names
    // video_view, not xsb_view_title. When a lookup fails, id still holds the id that was just
    // tried, which lets the code after the block report exactly that view.
    missingId: {
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      return new NewsActivityCommunitySubmitPreviewVideoBinding((FrameLayout) rootView, flContent,
          videoView, xsbViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
