/*
 * Holds typed references to the views of the video_circle_send_add_item_layout resource. inflate
 * creates the tree and passes it to bind, which finds three children by id in order and takes the
 * fourth field from the root itself. Any missing child ends in a NullPointerException naming the
 * first absent id, so every field of a built holder is non-null.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class VideoCircleSendAddItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView circleSendDel;

  @NonNull
  public final ImageView circleSendIcon;

  @NonNull
  public final ConstraintLayout circleSendRootId;

  @NonNull
  public final RoundTextView circleSendTitle;

  private VideoCircleSendAddItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView circleSendDel, @NonNull ImageView circleSendIcon,
      @NonNull ConstraintLayout circleSendRootId, @NonNull RoundTextView circleSendTitle) {
    this.rootView = rootView;
    this.circleSendDel = circleSendDel;
    this.circleSendIcon = circleSendIcon;
    this.circleSendRootId = circleSendRootId;
    this.circleSendTitle = circleSendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCircleSendAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCircleSendAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes LayoutParams; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.video_circle_send_add_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCircleSendAddItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.circle_send_del;
      RoundTextView circleSendDel = ViewBindings.findChildViewById(rootView, id);
      if (circleSendDel == null) {
        break missingId;
      }

      id = R.id.circle_send_icon;
      ImageView circleSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleSendIcon == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so circleSendRootId and getRoot() return
      // one object and this step has no missing-id case; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout circleSendRootId = (ConstraintLayout) rootView;

      id = R.id.circle_send_title;
      RoundTextView circleSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (circleSendTitle == null) {
        break missingId;
      }

      // The same cast root fills both the private root field and circleSendRootId.
      return new VideoCircleSendAddItemLayoutBinding((ConstraintLayout) rootView, circleSendDel,
          circleSendIcon, circleSendRootId, circleSendTitle);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
