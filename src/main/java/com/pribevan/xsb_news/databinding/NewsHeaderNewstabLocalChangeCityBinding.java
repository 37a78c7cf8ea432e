/*
 * Binds the news_header_newstab_local_change_city layout, a FrameLayout root holding one
 * RoundTextView with id rtv_localChangeCity. inflate builds the tree, and bind checks that single
 * id. The resulting object carries the root, exposed under two names, and that text view.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewstabLocalChangeCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root cast.
   */
  @NonNull
  public final FrameLayout flBannerHeader;

  @NonNull
  public final RoundTextView rtvLocalChangeCity;

  private NewsHeaderNewstabLocalChangeCityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBannerHeader, @NonNull RoundTextView rtvLocalChangeCity) {
    this.rootView = rootView;
    this.flBannerHeader = flBannerHeader;
    this.rtvLocalChangeCity = rtvLocalChangeCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewstabLocalChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewstabLocalChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_header_newstab_local_change_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewstabLocalChangeCityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is first assigned, which is allowed because it cannot leave the
      // block through break. A root that is not a FrameLayout throws ClassCastException here,
      // before any lookup.
      FrameLayout flBannerHeader = (FrameLayout) rootView;

      // The only lookup, so the exception below is reached only for a tree in which no descendant
      // of the root has this id.
      id = R.id.rtv_localChangeCity;
      RoundTextView rtvLocalChangeCity = ViewBindings.findChildViewById(rootView, id);
      if (rtvLocalChangeCity == null) {
        break missingId;
      }

      return new NewsHeaderNewstabLocalChangeCityBinding((FrameLayout) rootView, flBannerHeader,
          rtvLocalChangeCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
