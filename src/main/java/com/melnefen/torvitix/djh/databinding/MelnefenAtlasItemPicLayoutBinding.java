/*
 * Binds melnefen_atlas_item_pic_layout: inflate produces the view tree and delegates to bind,
 * which succeeds only if picture_iv_item is found below the root and otherwise throws a
 * NullPointerException carrying that id's resource name.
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

/**
 * Binding for melnefen_atlas_item_pic_layout, which has a single required child, the SketchImageView
 * picture_iv_item.
 */
public final class MelnefenAtlasItemPicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SketchImageView pictureIvItem;

  private MelnefenAtlasItemPicLayoutBinding(@NonNull LinearLayout rootView,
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
  public static MelnefenAtlasItemPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenAtlasItemPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply LayoutParams while the returned
    // view stays the layout root. Attaching, if requested, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.melnefen_atlas_item_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenAtlasItemPicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single id the labeled block has one exit: a null lookup breaks straight to the
      // throw, and success returns the binding.
      id = R.id.picture_iv_item;
      SketchImageView pictureIvItem = ViewBindings.findChildViewById(rootView, id);
      if (pictureIvItem == null) {
        break missingId;
      }

      return new MelnefenAtlasItemPicLayoutBinding((LinearLayout) rootView, pictureIvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
