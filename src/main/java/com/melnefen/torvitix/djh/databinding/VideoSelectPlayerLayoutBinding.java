/*
 * Inflates or wraps the video selection player layout and exposes its back button image, status
 * bar view and video player view as fields, so callers need no id lookups of their own. Both
 * inflate overloads end in bind, which looks up each child once and builds a holder with final
 * fields. If any child is missing, bind stops with a NullPointerException that names the missing
 * resource.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.StatusBarView;
import com.melnefen.torvitix.djh.R;
import com.pribevan.video.VideoPlayerView;

public final class VideoSelectPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appTitleBack;

  @NonNull
  public final StatusBarView bar;

  @NonNull
  public final VideoPlayerView videoPlay;

  private VideoSelectPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appTitleBack, @NonNull StatusBarView bar,
      @NonNull VideoPlayerView videoPlay) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.bar = bar;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the root. Attaching is then done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.video_select_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectPlayerLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Each step sets id before it searches, so a break leaves id on the first view not found. For
    // example, if bar is missing, id stays R.id.bar and the message names that resource.
    missingId: {
      id = R.id.app_title_back;
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.bar;
      StatusBarView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.video_play;
      VideoPlayerView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VideoSelectPlayerLayoutBinding((ConstraintLayout) rootView, appTitleBack, bar,
          videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
