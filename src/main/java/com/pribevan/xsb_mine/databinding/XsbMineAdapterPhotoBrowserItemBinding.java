/*
 * Binds the FrameLayout page of xsb_mine_adapter_photo_browser_item, which holds a PhotoView, a
 * VideoView, two FrameLayout containers and an ImageView named ivControl. inflate builds the tree
 * and hands it to bind. bind resolves all five children by id and constructs the binding only if
 * each exists; otherwise it throws a NullPointerException with the missing id's name.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.photoview.PhotoView;
import com.pribevan.xsb_mine.R;

public final class XsbMineAdapterPhotoBrowserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final PhotoView photo;

  @NonNull
  public final VideoView video;

  private XsbMineAdapterPhotoBrowserItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull FrameLayout flVideoContent,
      @NonNull ImageView ivControl, @NonNull PhotoView photo, @NonNull VideoView video) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.flVideoContent = flVideoContent;
    this.ivControl = ivControl;
    this.photo = photo;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineAdapterPhotoBrowserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineAdapterPhotoBrowserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other row bindings, parent is used for LayoutParams only and attaching happens in
    // the next step; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_mine_adapter_photo_browser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineAdapterPhotoBrowserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go from fl_video down to video; when more than one view is absent, the exception
      // names the first in this order.
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.fl_video_content;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // All five views were found, so only the FrameLayout cast of the root can still fail at this
      // point.
      return new XsbMineAdapterPhotoBrowserItemBinding((FrameLayout) rootView, flVideo, flVideoContent, ivControl, photo, video);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
