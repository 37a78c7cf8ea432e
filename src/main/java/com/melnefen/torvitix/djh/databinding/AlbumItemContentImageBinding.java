/*
 * Binds the album_item_content_image layout, a SquareCardView root with a check box, an image and
 * a FrameLayout layer, to a typed holder. Inflating through either overload and wrapping an
 * existing view both go through bind. bind resolves the three children in a fixed order and
 * returns the holder only when all are present. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.SquareCardView;

public final class AlbumItemContentImageBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView ivAlbumContentImage;

  @NonNull
  public final FrameLayout layoutLayer;

  private AlbumItemContentImageBinding(@NonNull SquareCardView rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView ivAlbumContentImage,
      @NonNull FrameLayout layoutLayer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivAlbumContentImage = ivAlbumContentImage;
    this.layoutLayer = layoutLayer;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.album_item_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemContentImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Order matters for error reporting: with check_box present but both iv_album_content_image
    // and layout_layer absent, id is left at iv_album_content_image when the block breaks, so that
    // is the name reported.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_album_content_image;
      ImageView ivAlbumContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumContentImage == null) {
        break missingId;
      }

      id = R.id.layout_layer;
      FrameLayout layoutLayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLayer == null) {
        break missingId;
      }

      // Only here, after all three lookups succeed, is the root cast and the holder built, so
      // nothing is created by a failed bind.
      return new AlbumItemContentImageBinding((SquareCardView) rootView, checkBox,
          ivAlbumContentImage, layoutLayer);
    }
    // getResourceName gives the package-qualified name of the missing id, so the exception points
    // at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
