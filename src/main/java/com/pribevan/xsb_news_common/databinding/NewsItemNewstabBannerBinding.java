/*
 * Holds typed references to the news_item_newstab_banner layout's FrameLayout root and its five
 * child views: a banner image, a voice icon, a play view, a video player and a click overlay. Both
 * inflate overloads inflate the layout and pass it to bind. bind looks up each required child by
 * id and either builds the binding or throws, naming the first id it could not find. The binding
 * keeps no state beyond these final references, so one instance serves its inflated view for as
 * long as that view lives.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewstabBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgBanner;

  @NonNull
  public final ImageView imgVideoVoice;

  @NonNull
  public final View play;

  @NonNull
  public final VideoPlayerView videoBanner;

  @NonNull
  public final FrameLayout viewClickView;

  /**
   * Private, so every instance comes through bind, which has already checked that each reference
   * is non-null.
   */
  private NewsItemNewstabBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgBanner, @NonNull ImageView imgVideoVoice, @NonNull View play,
      @NonNull VideoPlayerView videoBanner, @NonNull FrameLayout viewClickView) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgVideoVoice = imgVideoVoice;
    this.play = play;
    this.videoBanner = videoBanner;
    this.viewClickView = viewClickView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewstabBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewstabBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand below. With attach
    // set to true, inflate would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.news_item_newstab_banner, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewstabBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup. When a lookup breaks out, id still names the view
    // that was not found. Lookups run in a fixed order, so the first missing child is the one
    // reported.
    missingId: {
      id = R.id.img_banner;
      CircleImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgVideoVoice;
      ImageView imgVideoVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoVoice == null) {
        break missingId;
      }

      id = R.id.play;
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.video_banner;
      VideoPlayerView videoBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
        break missingId;
      }

      id = R.id.view_ClickView;
      FrameLayout viewClickView = ViewBindings.findChildViewById(rootView, id);
      if (viewClickView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new NewsItemNewstabBannerBinding((FrameLayout) rootView, imgBanner, imgVideoVoice,
          play, videoBanner, viewClickView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name, for
    // example ending in id/img_banner when the banner image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
