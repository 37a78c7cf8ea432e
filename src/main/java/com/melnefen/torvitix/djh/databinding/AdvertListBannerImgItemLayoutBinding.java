/*
 * Binds advert_list_banner_img_item_layout: a LinearLayout root holds an AdvertListImageBanner and
 * a CircleIndicator, both found by id, and the root itself also fills includeBannerRootId. inflate
 * hands the new tree to bind, which returns a binding only when both children exist and otherwise
 * throws with the name of the first missing id.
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
import com.melnefen.torvitix.newsdetail.CircleIndicator;
import com.melnefen.torvitix.view.banner.AdvertListImageBanner;

public final class AdvertListBannerImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvertListImageBanner advertListBannerId;

  /**
   * Refers to the same LinearLayout as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout includeBannerRootId;

  @NonNull
  public final CircleIndicator newsBannerCircleIndicator;

  private AdvertListBannerImgItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AdvertListImageBanner advertListBannerId,
      @NonNull LinearLayout includeBannerRootId,
      @NonNull CircleIndicator newsBannerCircleIndicator) {
    this.rootView = rootView;
    this.advertListBannerId = advertListBannerId;
    this.includeBannerRootId = includeBannerRootId;
    this.newsBannerCircleIndicator = newsBannerCircleIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListBannerImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertListBannerImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; with attachToParent true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.advert_list_banner_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListBannerImgItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.advert_list_banner_id;
      AdvertListImageBanner advertListBannerId = ViewBindings.findChildViewById(rootView, id);
      if (advertListBannerId == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the indicator id is checked.
      LinearLayout includeBannerRootId = (LinearLayout) rootView;

      id = R.id.news_banner_circle_indicator;
      CircleIndicator newsBannerCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newsBannerCircleIndicator == null) {
        break missingId;
      }

      return new AdvertListBannerImgItemLayoutBinding((LinearLayout) rootView, advertListBannerId,
          includeBannerRootId, newsBannerCircleIndicator);
    }
    // id still holds the last id set before the break, either advert_list_banner_id or
    // news_banner_circle_indicator, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
