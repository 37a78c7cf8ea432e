/*
 * Inflates or binds item_ads_feed_banner, a LinearLayout root holding a CircleImageView and a
 * RoundTextView, and exposes them as final fields. inflate always goes through bind, so both entry
 * points follow the same lookup rules.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class ItemAdsFeedBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView adsImage;

  @NonNull
  public final RoundTextView rtvAdsLogo;

  private ItemAdsFeedBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView adsImage, @NonNull RoundTextView rtvAdsLogo) {
    this.rootView = rootView;
    this.adsImage = adsImage;
    this.rtvAdsLogo = rtvAdsLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsFeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is added by hand when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ads_feed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsFeedBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ads_image is checked before rtv_ads_logo, so if both are absent the exception names
    // ads_image.
    missingId: {
      id = R.id.ads_image;
      CircleImageView adsImage = ViewBindings.findChildViewById(rootView, id);
      if (adsImage == null) {
        break missingId;
      }

      id = R.id.rtv_ads_logo;
      RoundTextView rtvAdsLogo = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdsLogo == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // instead of the missing-view NullPointerException.
      return new ItemAdsFeedBannerBinding((LinearLayout) rootView, adsImage, rtvAdsLogo);
    }
    // getResourceName turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
