/*
 * Binds the album_activity_null layout to typed fields for five named child views under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass its root to bind, which
 * callers may also use on an already inflated view. bind resolves the IDs one at a time and stops
 * at the first absent one, throwing a NullPointerException that names it.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

/**
 * Created only by bind through the private constructor; all references are final once set.
 */
public final class AlbumActivityNullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnCameraImage;

  @NonNull
  public final AppCompatButton btnCameraVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundTextView tvMessage;

  private AlbumActivityNullBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnCameraImage,
      @NonNull AppCompatButton btnCameraVideo, @NonNull Toolbar toolbar,
      @NonNull RoundTextView tvMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCameraImage = btnCameraImage;
    this.btnCameraVideo = btnCameraVideo;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static AlbumActivityNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters while inflate still
    // returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.album_activity_null, parent, false);
    // A true attachToParent requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityNullBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path can report which ID failed.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_camera_image;
      AppCompatButton btnCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraImage == null) {
        break missingId;
      }

      id = R.id.btn_camera_video;
      AppCompatButton btnCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      RoundTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws if the root is not a
      // RelativeLayout.
      return new AlbumActivityNullBinding((RelativeLayout) rootView, appBarLayout, btnCameraImage,
          btnCameraVideo, toolbar, tvMessage);
    }
    // Example: if both app_bar_layout and btn_camera_image are found but btn_camera_video is not,
    // id is R.id.btn_camera_video, and toolbar and tv_message are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
