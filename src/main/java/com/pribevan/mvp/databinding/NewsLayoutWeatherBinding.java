/*
 * Holds typed references to the views of the news_layout_weather layout so callers avoid repeated
 * lookups. Both inflate overloads load that layout and pass its root to bind, which finds the
 * required children, uses the root for the rest, and builds the holder through the private
 * constructor. bind also works on a root inflated elsewhere. It fails with a NullPointerException
 * naming the first absent child, or with a ClassCastException if the root is not a LinearLayout.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.melnefen.torvitix.view.loopview.LooperVerticalView;
import com.pribevan.view.RoundTextView;

public final class NewsLayoutWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWeatherLogo;

  @NonNull
  public final ImageView imgWeatherLogoOne;

  @NonNull
  public final LinearLayout llWeatherView;

  @NonNull
  public final LooperVerticalView lvvWeatherLogo;

  @NonNull
  public final RoundTextView rtvTem;

  private NewsLayoutWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWeatherLogo, @NonNull ImageView imgWeatherLogoOne,
      @NonNull LinearLayout llWeatherView, @NonNull LooperVerticalView lvvWeatherLogo,
      @NonNull RoundTextView rtvTem) {
    this.rootView = rootView;
    this.imgWeatherLogo = imgWeatherLogo;
    this.imgWeatherLogoOne = imgWeatherLogoOne;
    this.llWeatherView = llWeatherView;
    this.lvvWeatherLogo = lvvWeatherLogo;
    this.rtvTem = rtvTem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the layout params come from it, but attachment stays false so inflate
    // returns the layout root that bind needs rather than parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutWeatherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.img_weatherLogo;
      ImageView imgWeatherLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherLogo == null) {
        break missingId;
      }

      id = R.id.img_weatherLogo_one;
      ImageView imgWeatherLogoOne = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherLogoOne == null) {
        break missingId;
      }

      // The root doubles as llWeatherView: findChildViewById only searches beneath rootView, so
      // this field comes from a cast, not a checked lookup.
      LinearLayout llWeatherView = (LinearLayout) rootView;

      id = R.id.lvv_weatherLogo;
      LooperVerticalView lvvWeatherLogo = ViewBindings.findChildViewById(rootView, id);
      if (lvvWeatherLogo == null) {
        break missingId;
      }

      id = R.id.rtv_tem;
      RoundTextView rtvTem = ViewBindings.findChildViewById(rootView, id);
      if (rtvTem == null) {
        break missingId;
      }

      return new NewsLayoutWeatherBinding((LinearLayout) rootView, imgWeatherLogo, imgWeatherLogoOne,
          llWeatherView, lvvWeatherLogo, rtvTem);
    }
    // Example: if img_weatherLogo is found but img_weatherLogo_one is not, id still holds
    // R.id.img_weatherLogo_one here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
