/*
 * Binds the picture fragment layout, which exposes a single ByRecyclerView under a
 * ConstraintLayout root. The inflate overloads delegate to bind, which looks up that one child.
 * bind throws a NullPointerException naming the id if the child is absent, or a ClassCastException
 * if the root is not a ConstraintLayout.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

public final class VideoThumbPictureFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView pictureRecycleId;

  private VideoThumbPictureFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView pictureRecycleId) {
    this.rootView = rootView;
    this.pictureRecycleId = pictureRecycleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbPictureFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThumbPictureFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false builds matching layout params without attaching; the
    // explicit addView below then attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.video_thumb_picture_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbPictureFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // With only one lookup, the throw below can be reached only when picture_recycle_id is
    // missing, so the message always names that id.
    missingId: {
      id = R.id.picture_recycle_id;
      ByRecyclerView pictureRecycleId = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycleId == null) {
        break missingId;
      }

      return new VideoThumbPictureFragmentLayoutBinding((ConstraintLayout) rootView,
          pictureRecycleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
