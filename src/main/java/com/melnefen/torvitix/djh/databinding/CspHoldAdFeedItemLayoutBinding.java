/*
 * Binds the ad feed item layout, whose root FrameLayout is itself exposed as adContainer. bind
 * does no child lookup, so it cannot fail for a missing id; it only checks for null and casts.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;

public final class CspHoldAdFeedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private CspHoldAdFeedItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CspHoldAdFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CspHoldAdFeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.csp_hold_ad_feed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CspHoldAdFeedItemLayoutBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adContainer and getRoot() return the same object, so views added to adContainer sit directly
    // under the item root.
    FrameLayout adContainer = (FrameLayout) rootView;

    return new CspHoldAdFeedItemLayoutBinding((FrameLayout) rootView, adContainer);
  }
}
