/*
 * Binds advert_list_smallgraph_item_layout, a LinearLayout root with one required RoundedImageView
 * child. inflate builds the tree and calls bind, which looks up only the image by id.
 * advertSmallgraphItemRootId is the root itself rather than a searched child. The missing-view
 * error can therefore only name the image id, while a root that is not a LinearLayout fails with
 * ClassCastException instead.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public final class AdvertListSmallgraphItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView advertSmallgraphItemImgId;

  @NonNull
  public final LinearLayout advertSmallgraphItemRootId;

  private AdvertListSmallgraphItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView advertSmallgraphItemImgId,
      @NonNull LinearLayout advertSmallgraphItemRootId) {
    this.rootView = rootView;
    this.advertSmallgraphItemImgId = advertSmallgraphItemImgId;
    this.advertSmallgraphItemRootId = advertSmallgraphItemRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListSmallgraphItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertListSmallgraphItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.advert_list_smallgraph_item_layout, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListSmallgraphItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.advert_smallgraph_item_img_id;
      // The image is the only child searched for, so it is the only id that can reach the error
      // below.
      RoundedImageView advertSmallgraphItemImgId = ViewBindings.findChildViewById(rootView, id);
      if (advertSmallgraphItemImgId == null) {
        break missingId;
      }

      // Both this field and rootView end up as the same object.
      LinearLayout advertSmallgraphItemRootId = (LinearLayout) rootView;

      return new AdvertListSmallgraphItemLayoutBinding((LinearLayout) rootView,
          advertSmallgraphItemImgId, advertSmallgraphItemRootId);
    }
    // Reached only when the image lookup returned null, so id is the image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
