/*
 * Binds advert_list_video_item_layout, a LinearLayout root with six looked-up children: four
 * RoundTextViews, a RoundedImageView and a CardView. inflate creates the tree and passes it to
 * bind. bind checks the children in field order and stops at the first absent one, throwing with
 * its resource name. videoAdvertBigpictureItemRootId is not searched for; it is the root view,
 * identical to what getRoot returns. Once built, the holder's references do not change.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class AdvertListVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView columnItemIsycId;

  @NonNull
  public final RoundTextView playNumId;

  @NonNull
  public final RoundTextView playZanId;

  @NonNull
  public final RoundedImageView videoAdvertBigpictureItemImgId;

  @NonNull
  public final LinearLayout videoAdvertBigpictureItemRootId;

  @NonNull
  public final RoundTextView videoAdvertBigpictureItemTitleId;

  @NonNull
  public final CardView videoImgRoot;

  private AdvertListVideoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView columnItemIsycId, @NonNull RoundTextView playNumId,
      @NonNull RoundTextView playZanId, @NonNull RoundedImageView videoAdvertBigpictureItemImgId,
      @NonNull LinearLayout videoAdvertBigpictureItemRootId,
      @NonNull RoundTextView videoAdvertBigpictureItemTitleId, @NonNull CardView videoImgRoot) {
    this.rootView = rootView;
    this.columnItemIsycId = columnItemIsycId;
    this.playNumId = playNumId;
    this.playZanId = playZanId;
    this.videoAdvertBigpictureItemImgId = videoAdvertBigpictureItemImgId;
    this.videoAdvertBigpictureItemRootId = videoAdvertBigpictureItemRootId;
    this.videoAdvertBigpictureItemTitleId = videoAdvertBigpictureItemTitleId;
    this.videoImgRoot = videoImgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves placing the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertListVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment, if asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.advert_list_video_item_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListVideoItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. If play_zan_id is absent, the error names it even when later
      // children such as video_img_root are also missing, since those are never tried.
      id = R.id.column_item_isyc_id;
      RoundTextView columnItemIsycId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemIsycId == null) {
        break missingId;
      }

      id = R.id.play_num_id;
      RoundTextView playNumId = ViewBindings.findChildViewById(rootView, id);
      if (playNumId == null) {
        break missingId;
      }

      id = R.id.play_zan_id;
      RoundTextView playZanId = ViewBindings.findChildViewById(rootView, id);
      if (playZanId == null) {
        break missingId;
      }

      id = R.id.video_advert_bigpicture_item_img_id;
      RoundedImageView videoAdvertBigpictureItemImgId = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertBigpictureItemImgId == null) {
        break missingId;
      }

      // The root stands in for this field without a lookup, so id still holds the image id until
      // the title lookup reassigns it.
      LinearLayout videoAdvertBigpictureItemRootId = (LinearLayout) rootView;

      id = R.id.video_advert_bigpicture_item_title_id;
      RoundTextView videoAdvertBigpictureItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertBigpictureItemTitleId == null) {
        break missingId;
      }

      // Here video_img_root must be a CardView; a view with that id of another type would fail the
      // generic lookup's implicit cast.
      id = R.id.video_img_root;
      CardView videoImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoImgRoot == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdvertListVideoItemLayoutBinding((LinearLayout) rootView, columnItemIsycId,
          playNumId, playZanId, videoAdvertBigpictureItemImgId, videoAdvertBigpictureItemRootId,
          videoAdvertBigpictureItemTitleId, videoImgRoot);
    }
    // The id of the first failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
