/*
 * Binds the news_layout_djw_weather_item layout to typed fields: a LinearLayout root with a
 * CircleImageView logo and a RoundTextView text. inflate inflates the layout and delegates to
 * bind. bind checks weatherLogo and then weathertxt by id, and throws a NullPointerException
 * naming the first one absent, so a returned binding has every field non-null. llvroot and
 * getRoot() are the same root view.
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
import com.pribevan.view.RoundTextView;

public final class NewsLayoutDjwWeatherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llvroot;

  @NonNull
  public final CircleImageView weatherLogo;

  @NonNull
  public final RoundTextView weathertxt;

  private NewsLayoutDjwWeatherItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llvroot, @NonNull CircleImageView weatherLogo,
      @NonNull RoundTextView weathertxt) {
    this.rootView = rootView;
    this.llvroot = llvroot;
    this.weatherLogo = weatherLogo;
    this.weathertxt = weathertxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutDjwWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutDjwWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; addView attaches the root afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_djw_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutDjwWeatherItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast happens first, so a root of the wrong type fails with ClassCastException rather
      // than with the missing-view message.
      LinearLayout llvroot = (LinearLayout) rootView;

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

      return new NewsLayoutDjwWeatherItemBinding((LinearLayout) rootView, llvroot, weatherLogo,
          weathertxt);
    }
    // id holds whichever lookup ran last. If weatherLogo is missing, id is R.id.weatherLogo,
    // weathertxt is never searched, and the message names only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
