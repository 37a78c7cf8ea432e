/*
 * Gives typed access to a layout whose root is a FrameLayout and which holds two required
 * ImageViews. inflate builds the tree from the layout resource and passes its root to bind. bind
 * finds both images by id and throws naming the first one that is absent; otherwise it wraps the
 * root and the images in an immutable binding.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

public final class IncludeNetimageNightLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView netimgNightImgId;

  @NonNull
  public final ImageView netimgNightTopImgId;

  private IncludeNetimageNightLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView netimgNightImgId, @NonNull ImageView netimgNightTopImgId) {
    this.rootView = rootView;
    this.netimgNightImgId = netimgNightImgId;
    this.netimgNightTopImgId = netimgNightTopImgId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNetimageNightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView, never in the inflater call; a null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static IncludeNetimageNightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_netimage_night_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The images are looked up in a fixed order, with id updated before each one. Example: if
   * netimg_night_img_id exists but netimg_night_top_img_id does not, id holds the top-image id at
   * the break and the message names it.
   */
  @NonNull
  public static IncludeNetimageNightLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.netimg_night_img_id;
      ImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.netimg_night_top_img_id;
      ImageView netimgNightTopImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightTopImgId == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with ClassCastException.
      return new IncludeNetimageNightLayoutBinding((FrameLayout) rootView, netimgNightImgId,
          netimgNightTopImgId);
    }
    // Runs only after a failed lookup; the numeric id becomes its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
