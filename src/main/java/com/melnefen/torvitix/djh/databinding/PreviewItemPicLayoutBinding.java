/*
 * Wraps the picture-item layout so callers reach its single SketchImageView through a final field
 * instead of looking it up each time. Both inflate overloads inflate the layout and pass the root
 * to bind. bind can also be called on a view that was inflated elsewhere; it finds the child by id
 * and builds the instance.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

import me.panpf.sketch.SketchImageView;

public final class PreviewItemPicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SketchImageView pictureIvItem;

  private PreviewItemPicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SketchImageView pictureIvItem) {
    this.rootView = rootView;
    this.pictureIvItem = pictureIvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's own root,
    // while a non-null parent still supplies layout params. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.preview_item_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemPicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picture_iv_item;
      SketchImageView pictureIvItem = ViewBindings.findChildViewById(rootView, id);
      // A missing child leaves the labelled block with id still holding the looked-up resource id,
      // so the exception below can name the view that was not found.
      if (pictureIvItem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PreviewItemPicLayoutBinding((LinearLayout) rootView, pictureIvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
