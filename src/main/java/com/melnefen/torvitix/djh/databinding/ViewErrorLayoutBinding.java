/*
 * Binds the error page layout: a circular progress indicator, an error image and a rounded text
 * view under a RelativeLayout root. The root is also exposed a second time as pageerrLayout. bind
 * looks up the three children in order, reuses the root for pageerrLayout, and throws a
 * NullPointerException naming the first child id not found.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.CircularProgress;
import com.pribevan.view.RoundTextView;

public final class ViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgress animProgress;

  @NonNull
  public final ImageView imgErrorLayout;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of searching for it, so
   * this gives public access to the root under this name.
   */
  @NonNull
  public final RelativeLayout pageerrLayout;

  @NonNull
  public final RoundTextView tvErrorLayout;

  private ViewErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgress animProgress, @NonNull ImageView imgErrorLayout,
      @NonNull RelativeLayout pageerrLayout, @NonNull RoundTextView tvErrorLayout) {
    this.rootView = rootView;
    this.animProgress = animProgress;
    this.imgErrorLayout = imgErrorLayout;
    this.pageerrLayout = pageerrLayout;
    this.tvErrorLayout = tvErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true then adds the root by hand and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    // Lookups run animProgress, img_error_layout, tv_error_layout, with id set before each one so
    // the exception names the first view missing.
    missingId: {
      id = R.id.animProgress;
      CircularProgress animProgress = ViewBindings.findChildViewById(rootView, id);
      if (animProgress == null) {
        break missingId;
      }

      id = R.id.img_error_layout;
      ImageView imgErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorLayout == null) {
        break missingId;
      }

      // This step does no lookup and does not change id, so it cannot break out. A root that is
      // not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout pageerrLayout = (RelativeLayout) rootView;

      id = R.id.tv_error_layout;
      RoundTextView tvErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLayout == null) {
        break missingId;
      }

      return new ViewErrorLayoutBinding((RelativeLayout) rootView, animProgress, imgErrorLayout,
          pageerrLayout, tvErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
