/*
 * Binds the album_item_content_button layout, a SquareCardView root with one SquareImageView
 * child, to a typed holder. The inflate overloads create the view and hand it to bind, which finds
 * the single child by id and either builds the holder or throws an exception naming the missing
 * id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.SquareCardView;
import com.melnefen.torvitix.newsdetail.SquareImageView;

public final class AlbumItemContentButtonBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final SquareImageView ivAlbumContentButton;

  private AlbumItemContentButtonBinding(@NonNull SquareCardView rootView,
      @NonNull SquareImageView ivAlbumContentButton) {
    this.rootView = rootView;
    this.ivAlbumContentButton = ivAlbumContentButton;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemContentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemContentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached separately below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.album_item_content_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemContentButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one shared throw serve a failed lookup, while a successful lookup
    // returns from inside the block.
    missingId: {
      id = R.id.iv_album_content_button;
      SquareImageView ivAlbumContentButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumContentButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a SquareCardView; a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new AlbumItemContentButtonBinding((SquareCardView) rootView, ivAlbumContentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
