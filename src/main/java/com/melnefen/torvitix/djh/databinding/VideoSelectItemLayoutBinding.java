/*
 * Wraps the video select item layout, whose ConstraintLayout root is itself one of the bound
 * views, together with three looked-up children. inflate creates the root and hands it to bind,
 * which checks each child by id and throws a NullPointerException naming the first one absent.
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

public final class VideoSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView open;

  /**
   * Holds the same object as rootView, since bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout selectRootId;

  @NonNull
  public final RoundTextView time;

  private VideoSelectItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView open, @NonNull ConstraintLayout selectRootId,
      @NonNull RoundTextView time) {
    this.rootView = rootView;
    this.img = img;
    this.open = open;
    this.selectRootId = selectRootId;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below so that bind receives the new
    // root rather than parent.
    View root = inflater.inflate(R.layout.video_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; getRoot() and selectRootId
      // return one object, and the cast throws ClassCastException if the root is another type.
      ConstraintLayout selectRootId = (ConstraintLayout) rootView;

      id = R.id.time;
      RoundTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new VideoSelectItemLayoutBinding((ConstraintLayout) rootView, img, open, selectRootId,
          time);
    }
    // id still holds the id of the lookup that failed, for example R.id.open when img was found
    // but open was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
