/*
 * Binds one inflated layout whose LinearLayout root holds three ShapeableImageView children.
 * inflate creates the tree and delegates to bind, which finds the three images by id and passes
 * them with the root to the private constructor, throwing with the first missing id's name instead
 * if any is absent. The root is stored twice, once as rootView and once as a public field.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pribevan.view.R;

public final class XsbViewOverlayimageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgVAuthenticationOne;

  /**
   * Declared One, Three, Two; the constructor takes the three same-typed images in that order, so
   * swapped arguments would compile without complaint.
   */
  @NonNull
  public final ShapeableImageView imgVAuthenticationThree;

  @NonNull
  public final ShapeableImageView imgVAuthenticationTwo;

  @NonNull
  public final LinearLayout llVAuthenticationImg;

  private XsbViewOverlayimageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgVAuthenticationOne,
      @NonNull ShapeableImageView imgVAuthenticationThree,
      @NonNull ShapeableImageView imgVAuthenticationTwo,
      @NonNull LinearLayout llVAuthenticationImg) {
    this.rootView = rootView;
    this.imgVAuthenticationOne = imgVAuthenticationOne;
    this.imgVAuthenticationThree = imgVAuthenticationThree;
    this.imgVAuthenticationTwo = imgVAuthenticationTwo;
    this.llVAuthenticationImg = llVAuthenticationImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewOverlayimageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewOverlayimageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root that bind expects; attaching
    // happens below.
    View root = inflater.inflate(R.layout.xsb_view_overlayimage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewOverlayimageLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // On a break, id holds the image that was not found: if only imgVAuthenticationTwo is absent,
    // the first two lookups pass and the break leaves id on it.
    missingId: {
      id = R.id.imgVAuthenticationOne;
      ShapeableImageView imgVAuthenticationOne = ViewBindings.findChildViewById(rootView, id);
      if (imgVAuthenticationOne == null) {
        break missingId;
      }

      id = R.id.imgVAuthenticationThree;
      ShapeableImageView imgVAuthenticationThree = ViewBindings.findChildViewById(rootView, id);
      if (imgVAuthenticationThree == null) {
        break missingId;
      }

      id = R.id.imgVAuthenticationTwo;
      ShapeableImageView imgVAuthenticationTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgVAuthenticationTwo == null) {
        break missingId;
      }

      // Not a lookup: this field is the root itself, cast, so it can never be reported missing and
      // is the same object getRoot returns.
      LinearLayout llVAuthenticationImg = (LinearLayout) rootView;

      return new XsbViewOverlayimageLayoutBinding((LinearLayout) rootView, imgVAuthenticationOne,
          imgVAuthenticationThree, imgVAuthenticationTwo, llVAuthenticationImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
