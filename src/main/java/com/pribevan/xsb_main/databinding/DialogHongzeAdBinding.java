/*
 * Connects the dialog_hongze_ad layout to typed fields for its cover frame, circular image, close
 * icon, label and VideoPlayerView. inflate always builds the tree with attaching turned off and
 * passes the root to bind. bind resolves the five children in a fixed order and only then calls
 * the private constructor, so a returned binding never carries a null view.
 */
package com.pribevan.xsb_main.databinding;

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
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_main.R;

public final class DialogHongzeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsCover;

  @NonNull
  public final CircleImageView civAdsImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView tvAdsLabel;

  @NonNull
  public final VideoPlayerView videoView;

  private DialogHongzeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adsCover,
      @NonNull CircleImageView civAdsImage, @NonNull ImageView ivClose,
      @NonNull RoundTextView tvAdsLabel, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.adsCover = adsCover;
    this.civAdsImage = civAdsImage;
    this.ivClose = ivClose;
    this.tvAdsLabel = tvAdsLabel;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHongzeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHongzeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent without adding it. The optional addView then attaches it, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_hongze_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHongzeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor and falls through to the throw below. For instance, if
    // ads_cover, civ_ads_image and iv_close are present but tv_ads_label is not, id is left as
    // R.id.tv_ads_label, video_view is never checked, and the message names tv_ads_label.
    missingId: {
      id = R.id.ads_cover;
      FrameLayout adsCover = ViewBindings.findChildViewById(rootView, id);
      if (adsCover == null) {
        break missingId;
      }

      id = R.id.civ_ads_image;
      CircleImageView civAdsImage = ViewBindings.findChildViewById(rootView, id);
      if (civAdsImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_ads_label;
      RoundTextView tvAdsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsLabel == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogHongzeAdBinding((FrameLayout) rootView, adsCover, civAdsImage, ivClose,
          tvAdsLabel, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
