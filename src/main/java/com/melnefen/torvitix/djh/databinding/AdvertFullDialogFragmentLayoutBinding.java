/*
 * Binds advert_full_dialog_fragment_layout: a close image, a SketchImageView and an inner
 * RelativeLayout are found by id, while the outer RelativeLayout serves as both the getRoot result
 * and the fullRoot field. bind checks the three ids in order and builds the binding only after all
 * are present; otherwise the first missing one is named in a NullPointerException.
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

import me.panpf.sketch.SketchImageView;

public final class AdvertFullDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImgId;

  @NonNull
  public final SketchImageView fullImgId;

  @NonNull
  public final RelativeLayout fullImgRootId;

  /**
   * The same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout fullRoot;

  private AdvertFullDialogFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImgId, @NonNull SketchImageView fullImgId,
      @NonNull RelativeLayout fullImgRootId, @NonNull RelativeLayout fullRoot) {
    this.rootView = rootView;
    this.closeImgId = closeImgId;
    this.fullImgId = fullImgId;
    this.fullImgRootId = fullImgRootId;
    this.fullRoot = fullRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertFullDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertFullDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is added by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.advert_full_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertFullDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_img_id;
      ImageView closeImgId = ViewBindings.findChildViewById(rootView, id);
      if (closeImgId == null) {
        break missingId;
      }

      id = R.id.full_img_id;
      SketchImageView fullImgId = ViewBindings.findChildViewById(rootView, id);
      if (fullImgId == null) {
        break missingId;
      }

      id = R.id.full_img_root_id;
      RelativeLayout fullImgRootId = ViewBindings.findChildViewById(rootView, id);
      if (fullImgRootId == null) {
        break missingId;
      }

      // Taken from the argument without a lookup, after all three id checks; a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-id message.
      RelativeLayout fullRoot = (RelativeLayout) rootView;

      return new AdvertFullDialogFragmentLayoutBinding((RelativeLayout) rootView, closeImgId,
          fullImgId, fullImgRootId, fullRoot);
    }
    // If only full_img_root_id is absent, for example, the first two checks pass, id was last set
    // to full_img_root_id, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
