/*
 * Wraps the video entry of a live information item: inflate builds
 * R.layout.news_item_detail_live_information_video and passes the root to bind. bind finds a
 * preview image, a play button, a buffering ProgressBar and a CardView container, then wraps them
 * with the LinearLayout root. The public fields give callers direct access to these views after
 * binding.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveInformationVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPic;

  @NonNull
  public final CircleImageView civPlayButton;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final CardView flVideoContent;

  /**
   * Private; only bind creates instances, and only after all four lookups succeed, so no field is
   * null.
   */
  private NewsItemDetailLiveInformationVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPic, @NonNull CircleImageView civPlayButton,
      @NonNull ProgressBar exoBuffering, @NonNull CardView flVideoContent) {
    this.rootView = rootView;
    this.civPic = civPic;
    this.civPlayButton = civPlayButton;
    this.exoBuffering = exoBuffering;
    this.flVideoContent = flVideoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDetailLiveInformationVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller has to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDetailLiveInformationVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate and done through addView below, so the parent supplies
    // layout params either way.
    View root = inflater.inflate(R.layout.news_item_detail_live_information_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDetailLiveInformationVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order civ_pic, civ_playButton, exo_buffering, fl_videoContent. id holds
    // the ID currently being searched, so the first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.civ_pic;
      CircleImageView civPic = ViewBindings.findChildViewById(rootView, id);
      if (civPic == null) {
        break missingId;
      }

      id = R.id.civ_playButton;
      CircleImageView civPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (civPlayButton == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.fl_videoContent;
      CardView flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new NewsItemDetailLiveInformationVideoBinding((LinearLayout) rootView, civPic,
          civPlayButton, exoBuffering, flVideoContent);
    }
    // Resolves the resource name of the missing ID for the message; the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
