/*
 * Gives typed access to the three required child views of the activity_default_image_preview
 * layout, whose root is a FrameLayout. inflate builds the layout and hands its root to bind. bind
 * looks up each child by id, then either constructs the binding or throws, naming the first id it
 * could not find.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class ActivityDefaultImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button defaultButtonSave;

  @NonNull
  public final ImageView defaultImagePreview;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  private ActivityDefaultImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull Button defaultButtonSave, @NonNull ImageView defaultImagePreview,
      @NonNull LinearLayout fullscreenContentControls) {
    this.rootView = rootView;
    this.defaultButtonSave = defaultButtonSave;
    this.defaultImagePreview = defaultImagePreview;
    this.fullscreenContentControls = fullscreenContentControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind gets the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_default_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return to the throw at the end. Only a complete set of
    // views produces a binding.
    missingId: {
      id = R.id.default_button_save;
      Button defaultButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (defaultButtonSave == null) {
        break missingId;
      }

      id = R.id.default_image_preview;
      ImageView defaultImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (defaultImagePreview == null) {
        break missingId;
      }

      // The same id appears in the video player binding. Because the search is limited to this
      // rootView, a view with that id in another layout does not satisfy or interfere with this
      // lookup.
      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast fails with ClassCastException, not
      // with the missing-view message.
      return new ActivityDefaultImagePreviewBinding((FrameLayout) rootView, defaultButtonSave,
          defaultImagePreview, fullscreenContentControls);
    }
    // Names the first absent view by its resource name. For example, if only default_image_preview
    // is missing, id holds R.id.default_image_preview when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
