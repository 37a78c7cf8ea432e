/*
 * Gives typed access to melnefen_column_item_advert_layout: inflate builds the view tree and
 * passes it to bind, which looks up the inner LinearLayout first and the RoundedImageView second.
 * A binding is built only when both are present under the root. The first missing one stops the
 * lookups and is named in the thrown NullPointerException.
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
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

/**
 * Binding for melnefen_column_item_advert_layout. It holds the inner LinearLayout
 * melnefen_column_item_ad_root_id, which is distinct from the root, and the RoundedImageView
 * netimg_night_img_id.
 */
public final class MelnefenColumnItemAdvertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout melnefenColumnItemAdRootId;

  @NonNull
  public final RoundedImageView netimgNightImgId;

  private MelnefenColumnItemAdvertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout melnefenColumnItemAdRootId, @NonNull RoundedImageView netimgNightImgId) {
    this.rootView = rootView;
    this.melnefenColumnItemAdRootId = melnefenColumnItemAdRootId;
    this.netimgNightImgId = netimgNightImgId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemAdvertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemAdvertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.melnefen_column_item_advert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemAdvertLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before netimg_night_img_id, so when both are absent the exception names this
      // one.
      id = R.id.melnefen_column_item_ad_root_id;
      LinearLayout melnefenColumnItemAdRootId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenColumnItemAdRootId == null) {
        break missingId;
      }

      // Typed RoundedImageView here, while the atlas item binding types a view with the same id as
      // plain ImageView; the id alone does not fix the class, each layout does.
      id = R.id.netimg_night_img_id;
      RoundedImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      return new MelnefenColumnItemAdvertLayoutBinding((LinearLayout) rootView,
          melnefenColumnItemAdRootId, netimgNightImgId);
    }
    // id still holds whichever lookup failed, for example R.id.netimg_night_img_id when only the
    // image is missing, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
