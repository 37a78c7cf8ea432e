/*
 * Wraps the layout news_item_banner_header_newstab_viewpager2_three_page, whose root is a
 * FrameLayout, in typed fields so callers don't repeat view lookups. Either inflate overload
 * inflates the layout and hands the result to bind. bind finds two included child layouts by id
 * and wraps each in its own binding, so their inner views are checked as well. If any required
 * view is absent, bind throws and names the id that failed.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemBannerHeaderNewstabViewpager2ThreePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewsItemBannerHeaderNewstabViewpager2Binding bannerLayout;

  @NonNull
  public final FrameLayout flParnetLayout;

  @NonNull
  public final NewsLayoutNewsListHorizontalTitleBinding newsListTitle;

  private NewsItemBannerHeaderNewstabViewpager2ThreePageBinding(@NonNull FrameLayout rootView,
      @NonNull NewsItemBannerHeaderNewstabViewpager2Binding bannerLayout,
      @NonNull FrameLayout flParnetLayout, @NonNull NewsLayoutNewsListHorizontalTitleBinding newsListTitle) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.flParnetLayout = flParnetLayout;
    this.newsListTitle = newsListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabViewpager2ThreePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null /* root */, false /* attachToRoot */);
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabViewpager2ThreePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout's own root rather than the parent, which
    // bind needs because it casts that root to FrameLayout; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.news_item_banner_header_newstab_viewpager2_three_page, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so the same root is bound whether or not it
      // joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabViewpager2ThreePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports the id last looked up.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The nested bind checks the views inside the included banner layout and throws its own
      // error if one of them is missing.
      NewsItemBannerHeaderNewstabViewpager2Binding binding_bannerLayout = NewsItemBannerHeaderNewstabViewpager2Binding.bind(bannerLayout);

      // flParnetLayout is the root view itself, so it and getRoot() return the same object.
      FrameLayout flParnetLayout = (FrameLayout) rootView;

      id = R.id.news_list_title;
      View newsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListTitle == null) {
        break missingId;
      }
      // The title include is checked only after the banner include has bound, so a broken banner
      // is reported first.
      NewsLayoutNewsListHorizontalTitleBinding binding_newsListTitle = NewsLayoutNewsListHorizontalTitleBinding.bind(newsListTitle);

      return new NewsItemBannerHeaderNewstabViewpager2ThreePageBinding((FrameLayout) rootView,
          binding_bannerLayout, flParnetLayout, binding_newsListTitle);
    }
    // id still holds whichever lookup failed last, so the message names the view that was actually
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
