/*
 * Binds the news_dialog_preview_img_layout layout: a FrameLayout root holding an ImageView and a
 * PhotoView. inflate creates the tree and hands it to bind, which finds both children by ID. bind
 * returns an instance only when both are present and otherwise throws with the missing ID's name.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.photoview.PhotoView;
import com.pribevan.xsb_news.R;

public final class NewsDialogPreviewImgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final PhotoView imgPreview;

  private NewsDialogPreviewImgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgClose, @NonNull PhotoView imgPreview) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgPreview = imgPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogPreviewImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogPreviewImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent; bind needs
    // that root. attachToParent true then adds the root explicitly, and parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.news_dialog_preview_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogPreviewImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return at the end of this block and falls through to the exception.
    // Normal completion always returns.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_preview;
      PhotoView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a different root type throws ClassCastException here
      // rather than the missing-ID exception.
      return new NewsDialogPreviewImgLayoutBinding((FrameLayout) rootView, imgClose, imgPreview);
    }
    // If img_close exists but img_preview does not, id still holds R.id.img_preview when the block
    // is left, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
