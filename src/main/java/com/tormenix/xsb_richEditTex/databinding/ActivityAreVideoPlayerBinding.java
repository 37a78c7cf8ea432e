/*
 * Gives typed access to the three required child views of the activity_are__video_player layout,
 * whose root is a FrameLayout. inflate builds the layout and passes its root to bind. bind looks
 * up each child by id and either returns a binding or throws, naming the first id that has no
 * matching view.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class ActivityAreVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button areBtnAttachVideo;

  @NonNull
  public final VideoView areVideoView;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  private ActivityAreVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull Button areBtnAttachVideo, @NonNull VideoView areVideoView,
      @NonNull LinearLayout fullscreenContentControls) {
    this.rootView = rootView;
    this.areBtnAttachVideo = areBtnAttachVideo;
    this.areVideoView = areVideoView;
    this.fullscreenContentControls = fullscreenContentControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout parameters until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that bind receives the layout root. Attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_are__video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A missing view at any step breaks out of this block to the throw below. Reaching the return
    // means all three views were found.
    missingId: {
      id = R.id.are_btn_attach_video;
      Button areBtnAttachVideo = ViewBindings.findChildViewById(rootView, id);
      if (areBtnAttachVideo == null) {
        break missingId;
      }

      id = R.id.are_video_view;
      VideoView areVideoView = ViewBindings.findChildViewById(rootView, id);
      if (areVideoView == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a FrameLayout. Any other root type fails here
      // with ClassCastException, after all three lookups have already succeeded.
      return new ActivityAreVideoPlayerBinding((FrameLayout) rootView, areBtnAttachVideo,
          areVideoView, fullscreenContentControls);
    }
    // id still holds the value from the failed lookup. For example, if are_video_view is absent,
    // the message names that resource, not are_btn_attach_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
