/*
 * Wraps the item_select_images layout: a FrameLayout root holding a FrameLayout flDelete and an
 * ImageView ivImage. The inflate overloads create the view and delegate to bind. bind resolves
 * both children by id, flDelete first, and either returns a binding with every field non-null or
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class ItemSelectImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView ivImage;

  private ItemSelectImagesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false here keeps the parent's layout params without attaching; the conditional
    // addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.item_select_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImagesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required child is missing
    int id;
    missingId: {
      // flDelete is looked up as a FrameLayout, so the view under fl_delete must be a FrameLayout
      // or one of its subclasses.
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws a ClassCastException after both lookups
      // have succeeded.
      return new ItemSelectImagesBinding((FrameLayout) rootView, flDelete, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
