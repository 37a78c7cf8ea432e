/*
 * Binds the include_banner_image_layout resource: a LinearLayout root with one SkinImageView
 * looked up by id. Both inflate methods end in bind, which returns the binding or throws naming
 * the missing id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;

public final class IncludeBannerImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkinImageView bannerImgId;

  private IncludeBannerImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SkinImageView bannerImgId) {
    this.rootView = rootView;
    this.bannerImgId = bannerImgId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBannerImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; only a true attachToParent adds the root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.include_banner_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBannerImageLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_img_id;
      // The sole required child; a null result leaves the block, and the exception names
      // banner_img_id.
      SkinImageView bannerImgId = ViewBindings.findChildViewById(rootView, id);
      if (bannerImgId == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new IncludeBannerImageLayoutBinding((LinearLayout) rootView, bannerImgId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
