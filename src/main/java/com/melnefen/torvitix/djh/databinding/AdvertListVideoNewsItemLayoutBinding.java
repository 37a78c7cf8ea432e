/*
 * Binds advert_list_video_news_item_layout, whose root is a ConstraintLayout with four looked-up
 * children: a LinearLayout, an image, a title and a RelativeLayout. inflate builds the tree and
 * hands it to bind. bind resolves the children in order and throws on the first missing id, or
 * builds an instance whose fields are fixed from then on. The videoAdvertBigpictureItemRootId
 * field is the root itself, so it equals getRoot().
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class AdvertListVideoNewsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout plRoot;

  @NonNull
  public final RoundedImageView videoAdvertBigpictureItemImgId;

  @NonNull
  public final ConstraintLayout videoAdvertBigpictureItemRootId;

  @NonNull
  public final RoundTextView videoAdvertBigpictureItemTitleId;

  @NonNull
  public final RelativeLayout videoImgRoot;

  private AdvertListVideoNewsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout plRoot, @NonNull RoundedImageView videoAdvertBigpictureItemImgId,
      @NonNull ConstraintLayout videoAdvertBigpictureItemRootId,
      @NonNull RoundTextView videoAdvertBigpictureItemTitleId, @NonNull RelativeLayout videoImgRoot) {
    this.rootView = rootView;
    this.plRoot = plRoot;
    this.videoAdvertBigpictureItemImgId = videoAdvertBigpictureItemImgId;
    this.videoAdvertBigpictureItemRootId = videoAdvertBigpictureItemRootId;
    this.videoAdvertBigpictureItemTitleId = videoAdvertBigpictureItemTitleId;
    this.videoImgRoot = videoImgRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListVideoNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller owns where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertListVideoNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflater does not attach the result.
    View root = inflater.inflate(R.layout.advert_list_video_news_item_layout, parent, false);
    // When this is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListVideoNewsItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // pl_root is checked first, so a layout missing several children reports pl_root before any
      // others.
      id = R.id.pl_root;
      LinearLayout plRoot = ViewBindings.findChildViewById(rootView, id);
      if (plRoot == null) {
        break missingId;
      }

      id = R.id.video_advert_bigpicture_item_img_id;
      RoundedImageView videoAdvertBigpictureItemImgId = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertBigpictureItemImgId == null) {
        break missingId;
      }

      // The root fills this field without a lookup, leaving id at the image id until the title
      // lookup.
      ConstraintLayout videoAdvertBigpictureItemRootId = (ConstraintLayout) rootView;

      id = R.id.video_advert_bigpicture_item_title_id;
      RoundTextView videoAdvertBigpictureItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertBigpictureItemTitleId == null) {
        break missingId;
      }

      // In this layout video_img_root is a RelativeLayout, while the video item layout binds the
      // same id as a CardView, so its type depends on which layout was inflated.
      id = R.id.video_img_root;
      RelativeLayout videoImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoImgRoot == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, otherwise ClassCastException is thrown
      // after all lookups have passed.
      return new AdvertListVideoNewsItemLayoutBinding((ConstraintLayout) rootView, plRoot,
          videoAdvertBigpictureItemImgId, videoAdvertBigpictureItemRootId,
          videoAdvertBigpictureItemTitleId, videoImgRoot);
    }
    // id is whichever child lookup returned null first; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
