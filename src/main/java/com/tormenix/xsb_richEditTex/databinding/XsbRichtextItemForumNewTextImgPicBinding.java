/*
 * Wraps the xsb_richtext_item_forum_new_text_img_pic view tree in an object exposing its
 * ConstraintLayout root and the single ImageFilterView ivPic. Both inflate overloads pass the tree
 * to bind, which returns a binding only when ivPic is found.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class XsbRichtextItemForumNewTextImgPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivPic;

  private XsbRichtextItemForumNewTextImgPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbRichtextItemForumNewTextImgPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbRichtextItemForumNewTextImgPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root even when parent is
    // given; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_richtext_item_forum_new_text_img_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbRichtextItemForumNewTextImgPicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageFilterView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException.
      return new XsbRichtextItemForumNewTextImgPicBinding((ConstraintLayout) rootView, ivPic);
    }
    // With one lookup, id here is always R.id.ivPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
