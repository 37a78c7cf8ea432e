/*
 * Binds the freely_send_wtoutial_select_img_item_layout layout, whose root is a RelativeLayout. It
 * exposes two SkinImageView children and the root, which is also published as rootId. inflate
 * creates the tree and hands it to bind. bind finds both images by ID or throws a
 * NullPointerException naming the first missing one.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;

public final class FreelySendWtoutialSelectImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SkinImageView deleteGridImg;

  @NonNull
  public final SkinImageView netimgNightImgId;

  /**
   * rootId and rootView are the same RelativeLayout object. rootId is public; rootView is returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout rootId;

  private FreelySendWtoutialSelectImgItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SkinImageView deleteGridImg, @NonNull SkinImageView netimgNightImgId,
      @NonNull RelativeLayout rootId) {
    this.rootView = rootView;
    this.deleteGridImg = deleteGridImg;
    this.netimgNightImgId = netimgNightImgId;
    this.rootId = rootId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelySendWtoutialSelectImgItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelySendWtoutialSelectImgItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView, so bind receives the
    // layout root. Passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.freely_send_wtoutial_select_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelySendWtoutialSelectImgItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // delete_grid_img is checked first. If both images are missing, the exception names
      // delete_grid_img.
      id = R.id.delete_grid_img;
      SkinImageView deleteGridImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteGridImg == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id;
      SkinImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a RelativeLayout
      // therefore fails here with a ClassCastException instead of the missing-view exception.
      RelativeLayout rootId = (RelativeLayout) rootView;

      return new FreelySendWtoutialSelectImgItemLayoutBinding((RelativeLayout) rootView,
          deleteGridImg, netimgNightImgId, rootId);
    }
    // getResourceName converts the failing ID into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
