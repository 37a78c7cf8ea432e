/*
 * Binds the video page layout: a back button image, a plain View found by app_title_back_root, and
 * a TikTokVideoView, all under a ConstraintLayout root. Both inflate overloads delegate to bind.
 * bind resolves the three children in order and builds the holder only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.video.control.TikTokVideoView;

public final class WebviewVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appTitleBack;

  /**
   * Typed as View, so bind accepts whatever view type carries the app_title_back_root id, and no
   * narrower cast can fail for it.
   */
  @NonNull
  public final View appTitleBackRoot;

  @NonNull
  public final TikTokVideoView video;

  private WebviewVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appTitleBack, @NonNull View appTitleBackRoot,
      @NonNull TikTokVideoView video) {
    this.rootView = rootView;
    this.appTitleBack = appTitleBack;
    this.appTitleBackRoot = appTitleBackRoot;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; attachToParent true then calls addView on
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.webview_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewVideoLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Lookups run app_title_back, app_title_back_root, video, so a layout missing both the back
    // image and the video reports app_title_back.
    missingId: {
      id = R.id.app_title_back;
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.app_title_back_root;
      View appTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackRoot == null) {
        break missingId;
      }

      id = R.id.video;
      TikTokVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WebviewVideoLayoutBinding((ConstraintLayout) rootView, appTitleBack,
          appTitleBackRoot, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
