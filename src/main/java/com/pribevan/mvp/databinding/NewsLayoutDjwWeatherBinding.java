/*
 * Binds the news_layout_djw_weather layout to typed fields: a LinearLayout root holding a
 * LooperVerticalView, a CircleImageView and a RoundTextView. inflate inflates the layout and hands
 * the root to bind. bind looks up each required child by id in a fixed order, and either returns a
 * binding with every field set or throws, naming the first missing id. djwweather and getRoot()
 * hold the same root view.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.CircleImageView;
import com.melnefen.torvitix.view.loopview.LooperVerticalView;
import com.pribevan.view.RoundTextView;

public final class NewsLayoutDjwWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout djwweather;

  @NonNull
  public final LooperVerticalView lvvWeatherloop;

  @NonNull
  public final CircleImageView weatherLogo;

  @NonNull
  public final RoundTextView weathertxt;

  private NewsLayoutDjwWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout djwweather, @NonNull LooperVerticalView lvvWeatherloop,
      @NonNull CircleImageView weatherLogo, @NonNull RoundTextView weathertxt) {
    this.rootView = rootView;
    this.djwweather = djwweather;
    this.lvvWeatherloop = lvvWeatherloop;
    this.weatherLogo = weatherLogo;
    this.weathertxt = weathertxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutDjwWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutDjwWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root, because attachToRoot is
    // false; this also keeps the return value the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.news_layout_djw_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutDjwWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as djwweather, and it is cast before any lookup, so a root of the wrong
      // type fails with ClassCastException before any missing-view check.
      LinearLayout djwweather = (LinearLayout) rootView;

      id = R.id.lvv_weatherloop;
      // findChildViewById searches beneath the root, not the root itself; a null result breaks out
      // of the labelled block with id still naming this view.
      LooperVerticalView lvvWeatherloop = ViewBindings.findChildViewById(rootView, id);
      if (lvvWeatherloop == null) {
        break missingId;
      }

      id = R.id.weatherLogo;
      CircleImageView weatherLogo = ViewBindings.findChildViewById(rootView, id);
      if (weatherLogo == null) {
        break missingId;
      }

      id = R.id.weathertxt;
      RoundTextView weathertxt = ViewBindings.findChildViewById(rootView, id);
      if (weathertxt == null) {
        break missingId;
      }

      return new NewsLayoutDjwWeatherBinding((LinearLayout) rootView, djwweather, lvvWeatherloop,
          weatherLogo, weathertxt);
    }
    // Reached only through a break. For example, if lvvWeatherloop and weatherLogo are found but
    // weathertxt is not, id equals R.id.weathertxt. getResourceName turns that int back into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
