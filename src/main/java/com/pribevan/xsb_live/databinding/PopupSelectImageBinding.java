/*
 * Binds the image-source popup, whose LinearLayout root holds a camera button and a gallery
 * button. inflate builds the popup view and bind finds both buttons by id, throwing
 * NullPointerException with the resource name of the first one absent. The returned binding always
 * has both buttons present.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;

/**
 * A view Binding object class for the {@link R.layout#popup_select_image} layout.
 */
public final class PopupSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnCamera;

  @NonNull
  public final RoundTextView btnGallery;

  private PopupSelectImageBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnCamera,
      @NonNull RoundTextView btnGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent here,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.popup_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectImageBinding bind(@NonNull View rootView) {
    int id;
    // Looks up btn_camera and then btn_gallery; a break leaves id at the failed lookup so the
    // message can name it.
    missingId: {
      id = R.id.btn_camera;
      RoundTextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      RoundTextView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new PopupSelectImageBinding((LinearLayout) rootView, btnCamera, btnGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
