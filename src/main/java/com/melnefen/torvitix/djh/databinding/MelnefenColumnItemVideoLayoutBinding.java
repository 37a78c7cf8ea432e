/*
 * Binds a LinearLayout-rooted view tree to an EllipsizeTextView, a FrameLayout and an ImageView.
 * Both inflate overloads end in bind, which looks the three ids up in order and builds the
 * instance only when every one is found.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.EllipsizeTextView;

/**
 * Holds the views of melnefen_column_item_video_layout: a title, the playerContainer frame and a
 * thumb image, all required.
 */
public final class MelnefenColumnItemVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizeTextView columnItemTitleId;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView thumb;

  private MelnefenColumnItemVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizeTextView columnItemTitleId, @NonNull FrameLayout playerContainer,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.columnItemTitleId = columnItemTitleId;
    this.playerContainer = playerContainer;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below so inflate's return value is the root bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.melnefen_column_item_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.column_item_title_id;
      EllipsizeTextView columnItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTitleId == null) {
        break missingId;
      }

      // player_container is checked only after column_item_title_id is found; a missing title is
      // reported even if this frame is missing too.
      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root is cast without a check, so bind on a tree with a non-LinearLayout root throws
      // ClassCastException.
      return new MelnefenColumnItemVideoLayoutBinding((LinearLayout) rootView, columnItemTitleId,
          playerContainer, thumb);
    }
    // Example: a tree lacking thumb passes the first two checks and fails here with a message
    // ending in a name such as package:id/thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
