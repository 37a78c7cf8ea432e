/*
 * Wraps the xsb_richtext_layout_item_comment_pic view tree in an object exposing its
 * ConstraintLayout root plus ivDelete and ivPic. The inflate overloads create the tree and defer
 * to bind, which looks up ivDelete and then ivPic and builds the binding only when both exist.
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

public final class XsbRichtextLayoutItemCommentPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageFilterView ivPic;

  private XsbRichtextLayoutItemCommentPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageFilterView ivPic) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbRichtextLayoutItemCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbRichtextLayoutItemCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the result; adding to parent,
    // which must be non-null when attachToParent is true, is done by hand.
    View root = inflater.inflate(R.layout.xsb_richtext_layout_item_comment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbRichtextLayoutItemCommentPicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      // Reached only when ivDelete was found, so a missing ivPic is reported only if ivDelete is
      // present.
      ImageFilterView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      return new XsbRichtextLayoutItemCommentPicBinding((ConstraintLayout) rootView, ivDelete,
          ivPic);
    }
    // id names the failing lookup: ivDelete if it is absent, otherwise ivPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
