/*
 * Wraps the news_item_layout_weather_img layout in a ViewBinding; the layout's root is itself a
 * CircleImageView. Both inflate overloads end in bind, which casts the root and exposes it twice,
 * as getRoot() and as civWeatherLogoLoop, so the two always refer to the same view.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.view.CircleImageView;

public final class NewsItemLayoutWeatherImgBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView civWeatherLogoLoop;

  private NewsItemLayoutWeatherImgBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView civWeatherLogoLoop) {
    this.rootView = rootView;
    this.civWeatherLogoLoop = civWeatherLogoLoop;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemLayoutWeatherImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemLayoutWeatherImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that the returned view is the inflated root
    // itself, and it is added to the parent separately; when attachToParent is true the caller
    // must pass a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_item_layout_weather_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemLayoutWeatherImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CircleImageView fails here with ClassCastException, since no child
    // lookup happens.
    CircleImageView civWeatherLogoLoop = (CircleImageView) rootView;

    return new NewsItemLayoutWeatherImgBinding((CircleImageView) rootView, civWeatherLogoLoop);
  }
}
