/*
 * Gives typed access to the app bar and toolbar of the album_activity_album_light layout, whose
 * root must be a RelativeLayout. Either inflate overload inflates the layout and hands its root to
 * bind. bind checks app_bar_layout and then toolbar, and throws a NullPointerException with the
 * resource name of the first ID that is absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnefen.torvitix.djh.R;

public final class AlbumActivityAlbumLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  private AlbumActivityAlbumLightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumActivityAlbumLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumActivityAlbumLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent;
    // attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.album_activity_album_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumActivityAlbumLightBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup so that the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when both views exist; a root that is not a RelativeLayout fails this cast.
      return new AlbumActivityAlbumLightBinding((RelativeLayout) rootView, appBarLayout, toolbar);
    }
    // Example: if app_bar_layout itself is absent, the toolbar lookup never runs and the message
    // names app_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
