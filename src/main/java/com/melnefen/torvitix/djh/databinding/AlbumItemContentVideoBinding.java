/*
 * Binds the album_item_content_video layout to a typed holder: a SquareCardView root with a check
 * box, an image, a FrameLayout layer and a RoundTextView for the duration. It uses the same first
 * three ids as the image item layout and adds tv_duration. The inflate overloads build the view
 * and pass it to bind, which resolves the four children in order and throws naming the first
 * missing one.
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
import com.pribevan.view.RoundTextView;

public final class AlbumItemContentVideoBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView ivAlbumContentImage;

  @NonNull
  public final FrameLayout layoutLayer;

  @NonNull
  public final RoundTextView tvDuration;

  private AlbumItemContentVideoBinding(@NonNull SquareCardView rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView ivAlbumContentImage,
      @NonNull FrameLayout layoutLayer, @NonNull RoundTextView tvDuration) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivAlbumContentImage = ivAlbumContentImage;
    this.layoutLayer = layoutLayer;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching happens below when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.album_item_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemContentVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each of the four lookups overwrites id before searching, so after a break id is exactly the
    // lookup that failed; for example, if only tv_duration is absent, the first three succeed and
    // the message names tv_duration.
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

      id = R.id.tv_duration;
      RoundTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to SquareCardView, so a root
      // of another type fails with ClassCastException.
      return new AlbumItemContentVideoBinding((SquareCardView) rootView, checkBox,
          ivAlbumContentImage, layoutLayer, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
