/*
 * Holds typed references to the views of the news_layout_video_layout_new resource, including a
 * CardView and a VideoPlayerView, so callers avoid their own lookups. The one-argument inflate
 * delegates to the three-argument one, which delegates to bind, and only bind calls the private
 * constructor, after finding every child. A root missing any of the seven required children
 * produces an exception instead of a binding.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsLayoutVideoLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final RoundTextView rtvVideoTime;

  @NonNull
  public final RoundTextView tvTagVideo;

  @NonNull
  public final VideoPlayerView vpVideo;

  @NonNull
  public final ViewStub vsBottomTitle;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsLayoutVideoLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvVideo, @NonNull FrameLayout flVideoContent,
      @NonNull RoundTextView rtvVideoTime, @NonNull RoundTextView tvTagVideo,
      @NonNull VideoPlayerView vpVideo, @NonNull ViewStub vsBottomTitle,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.flVideoContent = flVideoContent;
    this.rtvVideoTime = rtvVideoTime;
    this.tvTagVideo = tvTagVideo;
    this.vpVideo = vpVideo;
    this.vsBottomTitle = vsBottomTitle;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutVideoLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result stays detached until the caller adds
    // getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutVideoLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so layout params still come from
    // parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_video_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutVideoLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so breaking out of this block leaves id naming
    // the first child that was absent. Lookups run from cv_video to vs_topTitle, so a layout
    // missing both of those reports only cv_video.
    missingId: {
      id = R.id.cv_video;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.fl_videoContent;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.rtv_video_time;
      RoundTextView rtvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_video;
      RoundTextView tvTagVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagVideo == null) {
        break missingId;
      }

      id = R.id.vp_video;
      VideoPlayerView vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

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

      // Cast to LinearLayout only after every child is found, so getRoot() can return that type; a
      // root of another class throws ClassCastException here.
      return new NewsLayoutVideoLayoutNewBinding((LinearLayout) rootView, cvVideo, flVideoContent,
          rtvVideoTime, tvTagVideo, vpVideo, vsBottomTitle, vsTopTitle);
    }
    // Resolves the numeric id to its resource name for the message; the failure is raised as an
    // unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
