/*
 * Wraps news_layout_news_item_banner_title: a LinearLayout root with page-index and point
 * containers, two RoundTextView page labels and an AlignCornerTextView title. inflate creates the
 * tree and defers to bind. bind casts the root first and then resolves the five children by id,
 * one after another. The first child that is not found stops binding with an exception naming that
 * id, so a binding exists only when every field is non-null.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class NewsLayoutNewsItemBannerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llDots is the root view and not a separate child. It is the same object that rootView and
   * getRoot() hold.
   */
  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llPageIndex;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final RoundTextView tvBannerPageOne;

  @NonNull
  public final RoundTextView tvBannerPageTwo;

  @NonNull
  public final AlignCornerTextView tvBannerTitle;

  private NewsLayoutNewsItemBannerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDots, @NonNull LinearLayout llPageIndex,
      @NonNull LinearLayout llPoint, @NonNull RoundTextView tvBannerPageOne,
      @NonNull RoundTextView tvBannerPageTwo, @NonNull AlignCornerTextView tvBannerTitle) {
    this.rootView = rootView;
    this.llDots = llDots;
    this.llPageIndex = llPageIndex;
    this.llPoint = llPoint;
    this.tvBannerPageOne = tvBannerPageOne;
    this.tvBannerPageTwo = tvBannerPageTwo;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsItemBannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsItemBannerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root. When attachToParent is true, the
    // addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.news_layout_news_item_banner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsItemBannerTitleBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root of the wrong type therefore fails with
    // ClassCastException before any missing-child check can report an id.
    LinearLayout llDots = (LinearLayout) rootView;

    int id;
    missingId: {
      // Each step sets id before it searches. For example, if ll_pageIndex and ll_point are found
      // but tv_bannerPage_one is missing, the error names tv_bannerPage_one and the last two
      // lookups never run.
      id = R.id.ll_pageIndex;
      LinearLayout llPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (llPageIndex == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tv_bannerPage_one;
      RoundTextView tvBannerPageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPageOne == null) {
        break missingId;
      }

      id = R.id.tv_bannerPage_two;
      RoundTextView tvBannerPageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPageTwo == null) {
        break missingId;
      }

      id = R.id.tv_bannerTitle;
      AlignCornerTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This yields the same object already stored
      // in llDots.
      return new NewsLayoutNewsItemBannerTitleBinding((LinearLayout) rootView, llDots, llPageIndex,
          llPoint, tvBannerPageOne, tvBannerPageTwo, tvBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
