/*
 * Holds typed references to the views of the video_item_layout resource. bind finds two children
 * by id, imgThumb and videoView, and takes the public rootView field from the root itself,
 * throwing a NullPointerException that names the first absent id. inflate creates the tree and
 * routes it through bind.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;

public final class VideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final SkinImageView imgThumb;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout videoView;

  /**
   * The parameter named rootView fills the private rootView_, and the parameter rootView_ fills
   * the public rootView; bind passes the same cast root for both, so the two fields and getRoot()
   * all refer to one object.
   */
  private VideoItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull SkinImageView imgThumb,
      @NonNull RelativeLayout rootView_, @NonNull FrameLayout videoView) {
    this.rootView_ = rootView;
    this.imgThumb = imgThumb;
    this.rootView = rootView_;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.img_thumb;
      SkinImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      // Cast root, not a lookup, so this step cannot take the missing-id path; a root other than
      // RelativeLayout throws ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.video_view;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoItemLayoutBinding((RelativeLayout) rootView, imgThumb, rootView_, videoView);
    }
    // Only img_thumb or video_view can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
