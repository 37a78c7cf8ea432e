/*
 * Binds activity_multi_banner_item, whose top element is itself a BannerLayout and which needs no
 * child lookups. bind checks for null and casts the root, so getRoot and bannerLayout return the
 * same object.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.widget.BannerLayout;

public final class ActivityMultiBannerItemBinding implements ViewBinding {
  @NonNull
  private final BannerLayout rootView;

  @NonNull
  public final BannerLayout bannerLayout;

  private ActivityMultiBannerItemBinding(@NonNull BannerLayout rootView,
      @NonNull BannerLayout bannerLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public BannerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiBannerItemBinding bind(@NonNull View rootView) {
    // This is the only null check bind performs, since no children are searched. A null root fails
    // here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a BannerLayout.
    BannerLayout bannerLayout = (BannerLayout) rootView;

    return new ActivityMultiBannerItemBinding((BannerLayout) rootView, bannerLayout);
  }
}
