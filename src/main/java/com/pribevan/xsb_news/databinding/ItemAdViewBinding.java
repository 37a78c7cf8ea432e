/*
 * Wraps the item_ad_view layout and exposes its FrameLayout root and two required children, a
 * CircleImageView and a RoundTextView, as final fields. Both inflate overloads end in bind. bind
 * looks up each child by id and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find, so no binding ever holds a missing child.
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

public final class ItemAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView adsImage;

  @NonNull
  public final RoundTextView rtvAdsLogo;

  private ItemAdViewBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView adsImage,
      @NonNull RoundTextView rtvAdsLogo) {
    this.rootView = rootView;
    this.adsImage = adsImage;
    this.rtvAdsLogo = rtvAdsLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when a parent is given, so the parent only
    // supplies layout params and the attach happens once, by hand, below. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required child is missing
    int id;
    // A failed lookup breaks out of this labeled block, skips the return, and falls through to the
    // shared error path, which reads whatever id was assigned last.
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

      return new ItemAdViewBinding((FrameLayout) rootView, adsImage, rtvAdsLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
