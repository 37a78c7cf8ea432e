/*
 * Binds the news_detail_ads_item_banner layout: a FrameLayout root holding a CircleImageView and a
 * RoundTextView, both found by id in bind. An instance comes only from inflate or bind, and it is
 * either complete or replaced by a NullPointerException naming the first absent id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsDetailAdsItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgBanner;

  @NonNull
  public final RoundTextView rtvAdsLogo;

  private NewsDetailAdsItemBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgBanner, @NonNull RoundTextView rtvAdsLogo) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.rtvAdsLogo = rtvAdsLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params until it is added to a container.
   */
  @NonNull
  public static NewsDetailAdsItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailAdsItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_ads_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailAdsItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup jumps out of this labelled block to the shared throw below while id
    // still holds the id that failed.
    missingId: {
      id = R.id.img_banner;
      CircleImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.rtv_ads_logo;
      RoundTextView rtvAdsLogo = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdsLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root class throws
      // ClassCastException after both lookups have passed.
      return new NewsDetailAdsItemBannerBinding((FrameLayout) rootView, imgBanner, rtvAdsLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
