/*
 * Binds a FrameLayout-rooted layout that holds a close ImageView and a PhotoView preview. bind
 * looks up each child by id in order and either builds the binding from both or throws, naming the
 * first id it could not find. inflate feeds newly inflated views into bind and may attach them to
 * a parent.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.photoview.PhotoView;

public final class MvpNewsDialogPreviewImgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final PhotoView imgPreview;

  private MvpNewsDialogPreviewImgLayoutBinding(@NonNull FrameLayout rootView,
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
  public static MvpNewsDialogPreviewImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvpNewsDialogPreviewImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added with addView
    // after inflation.
    View root = inflater.inflate(R.layout.mvp_news_dialog_preview_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvpNewsDialogPreviewImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the missing view; if
    // img_close is found but img_preview is not, the message names img_preview. The return is
    // reached only when both lookups succeed.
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

      return new MvpNewsDialogPreviewImgLayoutBinding((FrameLayout) rootView, imgClose, imgPreview);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
