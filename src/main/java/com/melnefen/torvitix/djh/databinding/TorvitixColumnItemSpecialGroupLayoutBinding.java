/*
 * Gives typed view access for torvitix_column_item_special_group_layout, built either from a fresh
 * inflate or from an existing tree through bind. bind checks its required ids in a fixed sequence.
 * If one is missing, it leaves through a labeled break to a NullPointerException that names the
 * missing id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

/**
 * Binding for torvitix_column_item_special_group_layout. Three child views are required, and the root
 * also serves as groupRoot.
 */
public final class TorvitixColumnItemSpecialGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bgImgId;

  @NonNull
  public final ConstraintLayout groupRoot;

  @NonNull
  public final SkinImageView netimgNightImgId;

  @NonNull
  public final FrameLayout spacialRecyId;

  /**
   * Private constructor, called only by bind after every lookup has succeeded.
   */
  private TorvitixColumnItemSpecialGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bgImgId, @NonNull ConstraintLayout groupRoot,
      @NonNull SkinImageView netimgNightImgId, @NonNull FrameLayout spacialRecyId) {
    this.rootView = rootView;
    this.bgImgId = bgImgId;
    this.groupRoot = groupRoot;
    this.netimgNightImgId = netimgNightImgId;
    this.spacialRecyId = spacialRecyId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvitixColumnItemSpecialGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvitixColumnItemSpecialGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root rather than parent, while
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.torvitix_column_item_special_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvitixColumnItemSpecialGroupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg_img_id;
      RoundedImageView bgImgId = ViewBindings.findChildViewById(rootView, id);
      if (bgImgId == null) {
        break missingId;
      }

      // This field is taken by a cast between the lookups rather than searched for, since
      // findChildViewById never matches the view it starts from. A root of another type throws
      // ClassCastException here, after bg_img_id has already been found.
      ConstraintLayout groupRoot = (ConstraintLayout) rootView;

      id = R.id.netimg_night_img_id;
      SkinImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.spacial_recy_id;
      FrameLayout spacialRecyId = ViewBindings.findChildViewById(rootView, id);
      if (spacialRecyId == null) {
        break missingId;
      }

      // This cast is on the same object as groupRoot, so it cannot fail once that earlier cast has
      // succeeded.
      return new TorvitixColumnItemSpecialGroupLayoutBinding((ConstraintLayout) rootView, bgImgId,
          groupRoot, netimgNightImgId, spacialRecyId);
    }
    // Example: if bg_img_id is found and netimg_night_img_id is missing, the break leaves id at
    // netimg_night_img_id, and spacial_recy_id is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
