package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.photoview.PhotoView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

/**
 * Binds the PhotoView and flash view of the are_item_post_img_photo layout, rooted in a
 * FrameLayout.
 */
public final class AreItemPostImgPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XRecycleViewFlashView fvFlashView;

  @NonNull
  public final PhotoView imgBanner;

  private AreItemPostImgPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull XRecycleViewFlashView fvFlashView, @NonNull PhotoView imgBanner) {
    this.rootView = rootView;
    this.fvFlashView = fvFlashView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreItemPostImgPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreItemPostImgPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; this matters for list item layouts, where the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.are_item_post_img_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreItemPostImgPhotoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // fv_flashView is checked before img_banner, so if both are absent only fv_flashView is
    // reported.
    missingId: {
      id = R.id.fv_flashView;
      XRecycleViewFlashView fvFlashView = ViewBindings.findChildViewById(rootView, id);
      if (fvFlashView == null) {
        break missingId;
      }

      id = R.id.img_banner;
      PhotoView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AreItemPostImgPhotoBinding((FrameLayout) rootView, fvFlashView, imgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
