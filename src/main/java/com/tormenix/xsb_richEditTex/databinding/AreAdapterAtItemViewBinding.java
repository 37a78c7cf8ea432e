/*
 * Turns the are_adapter_at_item_view layout into a holder of an ImageView and a RoundTextView
 * under a RelativeLayout root. The inflate overloads feed bind, which finds both views by id or
 * throws, naming the missing one.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class AreAdapterAtItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView areViewAtItemImage;

  @NonNull
  public final RoundTextView areViewAtItemName;

  private AreAdapterAtItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView areViewAtItemImage, @NonNull RoundTextView areViewAtItemName) {
    this.rootView = rootView;
    this.areViewAtItemImage = areViewAtItemImage;
    this.areViewAtItemName = areViewAtItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreAdapterAtItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreAdapterAtItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params. Attaching is done by the addView below,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.are_adapter_at_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreAdapterAtItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first, so when both ids are missing the message names
    // are_view_at_item_image, because id still holds that id at the break.
    missingId: {
      id = R.id.are_view_at_item_image;
      ImageView areViewAtItemImage = ViewBindings.findChildViewById(rootView, id);
      if (areViewAtItemImage == null) {
        break missingId;
      }

      id = R.id.are_view_at_item_name;
      RoundTextView areViewAtItemName = ViewBindings.findChildViewById(rootView, id);
      if (areViewAtItemName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new AreAdapterAtItemViewBinding((RelativeLayout) rootView, areViewAtItemImage,
          areViewAtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
