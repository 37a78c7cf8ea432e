/*
 * Holds typed references to the two children of the item_live_room_chat_image_item layout, an
 * ImageFilterView and an ImageView, under a ConstraintLayout root. inflate creates the layout and
 * forwards its root to bind, which finds both children by id and throws if either is missing, so a
 * returned binding never holds a null field.
 */
package com.pribevan.xsb_live.databinding;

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

import com.pribevan.xsb_live.R;

public final class ItemLiveRoomChatImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageView10;

  @NonNull
  public final ImageView ivPlay;

  private ItemLiveRoomChatImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageView10, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomChatImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomChatImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from that
    // parent; the addView call below then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_room_chat_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomChatImageItemBinding bind(@NonNull View rootView) {
    int id;
    // imageView10 is checked before ivPlay; because id is reassigned before each lookup, the error
    // names whichever one was missing first.
    missingId: {
      id = R.id.imageView10;
      ImageFilterView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException if it is
      // not.
      return new ItemLiveRoomChatImageItemBinding((ConstraintLayout) rootView, imageView10, ivPlay);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
