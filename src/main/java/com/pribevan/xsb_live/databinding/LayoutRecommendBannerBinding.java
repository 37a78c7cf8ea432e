/*
 * Holds a typed reference to the single BannerViewPager in the layout_recommend_banner layout,
 * whose root is a FrameLayout. inflate creates the layout and forwards the root to bind, which
 * finds the banner by id or throws, so a returned binding always has it set.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;
import com.pribevan.xsb_live.R;

public final class LayoutRecommendBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerRecommend;

  private LayoutRecommendBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerRecommend) {
    this.rootView = rootView;
    this.bannerRecommend = bannerRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params;
    // addView below attaches it only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_recommend_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBannerBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the null check throws directly with
    // the resource name of bannerRecommend.
    int id = R.id.bannerRecommend;
    BannerViewPager bannerRecommend = ViewBindings.findChildViewById(rootView, id);
    if (bannerRecommend == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout; any other type raises ClassCastException.
    return new LayoutRecommendBannerBinding((FrameLayout) rootView, bannerRecommend);
  }
}
