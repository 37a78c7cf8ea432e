/*
 * Holds the video-play layout's root ConstraintLayout, a back ImageView and a FrameLayout
 * container. inflate builds the view tree without attaching it, adds it to the parent if asked,
 * then calls bind. bind looks up each required child by ID and throws NullPointerException naming
 * the first ID it cannot find.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

public final class DjhVideoplayMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fgid;

  private DjhVideoplayMainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout fgid) {
    this.rootView = rootView;
    this.back = back;
    this.fgid = fgid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjhVideoplayMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id set to the first
    // missing view, and that ID goes into the error message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fgid;
      FrameLayout fgid = ViewBindings.findChildViewById(rootView, id);
      if (fgid == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DjhVideoplayMainLayoutBinding((ConstraintLayout) rootView, back, fgid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DjhVideoplayMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhVideoplayMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies the parent's layout params. Attaching is done separately
    // by addView, and with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.djh_videoplay_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
