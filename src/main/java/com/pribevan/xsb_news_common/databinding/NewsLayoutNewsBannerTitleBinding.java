/*
 * Holds direct references to the views of the news_layout_news_banner_title layout: a LinearLayout
 * root, two more LinearLayouts, two RoundTextViews and an AlignCornerTextView. bind takes the root
 * itself as llDots. It then looks up five children by id in a fixed order and throws on the first
 * one it cannot find. The binding only keeps the references. How page labels, dots and the title
 * are filled is left to whoever holds it.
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

public final class NewsLayoutNewsBannerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so llDots and getRoot() return one view.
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

  private NewsLayoutNewsBannerTitleBinding(@NonNull LinearLayout rootView,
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
  public static NewsLayoutNewsBannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent LayoutParams until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsBannerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.news_layout_news_banner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsBannerTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed here: the root view is llDots. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llDots = (LinearLayout) rootView;

      // Lookups run ll_pageIndex, ll_point, tv_bannerPage_one, tv_bannerPage_two, tv_bannerTitle.
      // If only the last two are missing, the message names tv_bannerPage_two, because the break
      // happens there.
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
      // The title view is checked last, so its absence is reported only when the other four
      // children are all present.
      AlignCornerTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // rootView and llDots are passed as the same object, one for getRoot and one for the public
      // field.
      return new NewsLayoutNewsBannerTitleBinding((LinearLayout) rootView, llDots, llPageIndex,
          llPoint, tvBannerPageOne, tvBannerPageTwo, tvBannerTitle);
    }
    // The failing id, still held in id after the break, is turned into its readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
