/*
 * Wraps one inflated preview-image layout whose root is a FrameLayout, exposed both as the root
 * and as flContent, and which must contain a PhotoView. Callers either use inflate, which builds
 * the view tree and then calls bind, or pass an existing tree straight to bind. bind is the only
 * path to the private constructor, so every instance it returns holds the views it checked.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.photoview.PhotoView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityBrokeNewPreviewImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PhotoView pvView;

  private XsbMineActivityBrokeNewPreviewImgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull PhotoView pvView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.pvView = pvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityBrokeNewPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityBrokeNewPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and attaching
    // happens below. If attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.xsb_mine_activity_broke_new_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityBrokeNewPreviewImgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // flContent is the root itself, so it needs no lookup and cannot be missing; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.pv_view;
      PhotoView pvView = ViewBindings.findChildViewById(rootView, id);
      if (pvView == null) {
        break missingId;
      }

      return new XsbMineActivityBrokeNewPreviewImgBinding((FrameLayout) rootView, flContent, pvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
