/*
 * Binds advert_countdown_list_layout, whose outer RelativeLayout also fills the countdownRootId
 * field, and resolves the image and countdown child views by id. inflate creates the tree and
 * hands it to bind, which builds the binding only when both children are found and otherwise
 * throws, naming the missing id.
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
import com.melnefen.torvitix.newsdetail.CountDownView;

public final class AdvertCountdownListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView countdownImgId;

  @NonNull
  public final RelativeLayout countdownRootId;

  @NonNull
  public final CountDownView countdownTxtId;

  /**
   * Stores references only; bind passes the same object as both rootView and countdownRootId.
   */
  private AdvertCountdownListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView countdownImgId, @NonNull RelativeLayout countdownRootId,
      @NonNull CountDownView countdownTxtId) {
    this.rootView = rootView;
    this.countdownImgId = countdownImgId;
    this.countdownRootId = countdownRootId;
    this.countdownTxtId = countdownTxtId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertCountdownListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertCountdownListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; parent only supplies
    // LayoutParams, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.advert_countdown_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertCountdownListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.countdown_img_id;
      ImageView countdownImgId = ViewBindings.findChildViewById(rootView, id);
      if (countdownImgId == null) {
        break missingId;
      }

      // No lookup for the root's id: the root view itself is used, and id is left unchanged. The
      // cast comes before the second lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before countdown_txt_id is checked.
      RelativeLayout countdownRootId = (RelativeLayout) rootView;

      id = R.id.countdown_txt_id;
      CountDownView countdownTxtId = ViewBindings.findChildViewById(rootView, id);
      if (countdownTxtId == null) {
        break missingId;
      }

      return new AdvertCountdownListLayoutBinding((RelativeLayout) rootView, countdownImgId,
          countdownRootId, countdownTxtId);
    }
    // id holds whichever of the two lookups broke out, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
