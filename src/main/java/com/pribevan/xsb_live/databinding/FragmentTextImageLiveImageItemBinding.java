/*
 * Binds an image item layout, two ImageFilterViews and an ImageView named ivPlay under a
 * ConstraintLayout root, to typed fields. inflate creates the view tree and passes it to bind;
 * bind verifies imageView10, imageView11 and ivPlay in that order and only then builds the
 * instance, so every public field is non-null.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_live.R;

public final class FragmentTextImageLiveImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageView10;

  @NonNull
  public final ImageFilterView imageView11;

  @NonNull
  public final ImageView ivPlay;

  private FragmentTextImageLiveImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageView10, @NonNull ImageFilterView imageView11,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextImageLiveImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextImageLiveImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used only for layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_image_live_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextImageLiveImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress so the failure path below can name it.
      id = R.id.imageView10;
      ImageFilterView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageFilterView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentTextImageLiveImageItemBinding((ConstraintLayout) rootView, imageView10,
          imageView11, ivPlay);
    }
    // The first missing view wins: if both ImageFilterViews are absent, only imageView10 is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
