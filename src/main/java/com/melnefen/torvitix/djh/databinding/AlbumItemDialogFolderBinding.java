/*
 * Binds the album_item_dialog_folder layout, a RelativeLayout root with a preview image, a radio
 * button and a title text, to a typed holder. Views come either from the inflate overloads, which
 * inflate and optionally attach before calling bind, or from a view passed straight to bind. bind
 * looks up the three children by id in field order and constructs the holder only after all of
 * them succeed.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class AlbumItemDialogFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGalleryPreviewImage;

  @NonNull
  public final AppCompatRadioButton rbGalleryPreviewCheck;

  @NonNull
  public final RoundTextView tvGalleryPreviewTitle;

  private AlbumItemDialogFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGalleryPreviewImage,
      @NonNull AppCompatRadioButton rbGalleryPreviewCheck,
      @NonNull RoundTextView tvGalleryPreviewTitle) {
    this.rootView = rootView;
    this.ivGalleryPreviewImage = ivGalleryPreviewImage;
    this.rbGalleryPreviewCheck = rbGalleryPreviewCheck;
    this.tvGalleryPreviewTitle = tvGalleryPreviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemDialogFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemDialogFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches; attachment happens below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.album_item_dialog_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemDialogFolderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With iv_gallery_preview_image found but rb_gallery_preview_check missing, the block breaks
    // with id set to the radio button's id, and tv_gallery_preview_title is never searched.
    missingId: {
      id = R.id.iv_gallery_preview_image;
      ImageView ivGalleryPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryPreviewImage == null) {
        break missingId;
      }

      id = R.id.rb_gallery_preview_check;
      AppCompatRadioButton rbGalleryPreviewCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbGalleryPreviewCheck == null) {
        break missingId;
      }

      id = R.id.tv_gallery_preview_title;
      RoundTextView tvGalleryPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryPreviewTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check, and a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new AlbumItemDialogFolderBinding((RelativeLayout) rootView, ivGalleryPreviewImage,
          rbGalleryPreviewCheck, tvGalleryPreviewTitle);
    }
    // The resource name from getResourceName, not the raw int, goes into the message, so the
    // failing view can be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
