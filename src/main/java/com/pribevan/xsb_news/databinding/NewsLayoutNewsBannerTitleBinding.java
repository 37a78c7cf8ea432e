/*
 * Binds the news_layout_news_banner_title layout, a LinearLayout root with three required
 * children. inflate produces the view tree and passes it to bind, which casts the root and then
 * looks up ll_point, tv_bannerPage and tv_bannerTitle in that order. The first absent child ends
 * the lookups, and the exception names only that one. The finished binding just holds the
 * references it was given.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class NewsLayoutNewsBannerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as the private rootView, taken from the root rather than found by ID.
   */
  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final RoundTextView tvBannerPage;

  @NonNull
  public final AlignCornerTextView tvBannerTitle;

  private NewsLayoutNewsBannerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDots, @NonNull LinearLayout llPoint,
      @NonNull RoundTextView tvBannerPage, @NonNull AlignCornerTextView tvBannerTitle) {
    this.rootView = rootView;
    this.llDots = llDots;
    this.llPoint = llPoint;
    this.tvBannerPage = tvBannerPage;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsBannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsBannerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layout_news_banner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsBannerTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of looked up because it is llDots itself; a root that is not a
      // LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout llDots = (LinearLayout) rootView;

      // The lookup order decides which ID is reported when several are missing: with all three
      // absent, only ll_point is named.
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tv_bannerPage;
      RoundTextView tvBannerPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPage == null) {
        break missingId;
      }

      id = R.id.tv_bannerTitle;
      AlignCornerTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // rootView and llDots receive the same object, while the other three views come from the
      // lookups above.
      return new NewsLayoutNewsBannerTitleBinding((LinearLayout) rootView, llDots, llPoint,
          tvBannerPage, tvBannerTitle);
    }
    // For example, if ll_point and tv_bannerPage are found but tv_bannerTitle is not, id holds
    // R.id.tv_bannerTitle and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
