/*
 * Wraps the xsb_richtext_layout_item_publish_new_text_img_pic view tree in an object exposing its
 * ConstraintLayout root and three child views: imgUploadFail, ivDelete and ivPic. Both inflate
 * overloads feed bind, which resolves all three ids in that order and builds the binding only when
 * every one is present.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class XsbRichtextLayoutItemPublishNewTextImgPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgUploadFail;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageFilterView ivPic;

  private XsbRichtextLayoutItemPublishNewTextImgPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgUploadFail, @NonNull ImageView ivDelete,
      @NonNull ImageFilterView ivPic) {
    this.rootView = rootView;
    this.imgUploadFail = imgUploadFail;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbRichtextLayoutItemPublishNewTextImgPicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbRichtextLayoutItemPublishNewTextImgPicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; parent, if given, only supplies
    // layout params unless attachToParent adds the root to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xsb_richtext_layout_item_publish_new_text_img_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbRichtextLayoutItemPublishNewTextImgPicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgUploadFail;
      // The generic lookup result is cast to the declared type on assignment, so a view of a
      // different class with this id throws ClassCastException here rather than yielding null.
      ImageFilterView imgUploadFail = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadFail == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageFilterView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new XsbRichtextLayoutItemPublishNewTextImgPicBinding((ConstraintLayout) rootView,
          imgUploadFail, ivDelete, ivPic);
    }
    // Reached only via a break, so id is the first of imgUploadFail, ivDelete and ivPic whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
