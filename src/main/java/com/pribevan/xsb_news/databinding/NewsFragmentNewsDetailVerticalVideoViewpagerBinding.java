/*
 * Binds the vertical video pager layout, a FrameLayout root holding a back button, a loading view,
 * a SmartRefreshLayout and a ViewPager2, into typed fields. The inflate overloads defer to bind,
 * which looks each child up by id and throws if any is missing. The root is kept twice: privately
 * as rootLayout, which getRoot returns, and publicly as rootView, so both name the same
 * FrameLayout.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsDetailVerticalVideoViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Not a looked-up child: bind assigns the root view itself here.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final ViewPager2 vvpVideo;

  private NewsFragmentNewsDetailVerticalVideoViewpagerBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView imgBack, @NonNull LoadingView loadingView, @NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout srlLayout, @NonNull ViewPager2 vvpVideo) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.srlLayout = srlLayout;
    this.vvpVideo = vvpVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewsFragmentNewsDetailVerticalVideoViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsDetailVerticalVideoViewpagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters. The view is attached by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_news_detail_vertical_video_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsDetailVerticalVideoViewpagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // A null lookup breaks out with id holding that view's id. The checks run img_back,
    // loadingView, srl_layout, vvp_video, so only the first missing one is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Holds the root cast to FrameLayout; the trailing underscore keeps it apart from the
      // rootView parameter. No lookup happens here, so no break follows, and the cast throws
      // ClassCastException for any other root type.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.vvp_video;
      ViewPager2 vvpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvpVideo == null) {
        break missingId;
      }

      return new NewsFragmentNewsDetailVerticalVideoViewpagerBinding((FrameLayout) rootView, imgBack,
          loadingView, rootView_, srlLayout, vvpVideo);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
