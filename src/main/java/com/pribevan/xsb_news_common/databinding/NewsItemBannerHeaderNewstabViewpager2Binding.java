/*
 * Holds typed references to seven child views of the view-pager banner header layout, under a
 * ConstraintLayout root. These are a looping banner, a nested recycler list, background images and
 * a line image. inflate produces the tree and passes it to bind. bind resolves each child by id
 * and stops at the first one that is absent. The holder keeps no state beyond these final
 * references.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRImageView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.MyLoopBanner;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class NewsItemBannerHeaderNewstabViewpager2Binding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgNew;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final View imgBgBg;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final MyLoopBanner mlbBanner;

  @NonNull
  public final RRImageView newsLayoutNewsListLineNew;

  @NonNull
  public final NestedRecyclerView rlvBanner;

  private NewsItemBannerHeaderNewstabViewpager2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgNew, @NonNull ImageView imgBg, @NonNull View imgBgBg,
      @NonNull LinearLayout llParent, @NonNull MyLoopBanner mlbBanner,
      @NonNull RRImageView newsLayoutNewsListLineNew, @NonNull NestedRecyclerView rlvBanner) {
    this.rootView = rootView;
    this.bgNew = bgNew;
    this.imgBg = imgBg;
    this.imgBgBg = imgBgBg;
    this.llParent = llParent;
    this.mlbBanner = mlbBanner;
    this.newsLayoutNewsListLineNew = newsLayoutNewsListLineNew;
    this.rlvBanner = rlvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabViewpager2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabViewpager2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. Passing
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.news_item_banner_header_newstab_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerHeaderNewstabViewpager2Binding bind(@NonNull View rootView) {
    // Set before every lookup, so at the break it holds the id that was not found.
    int id;
    missingId: {
      // bg_new is looked up first, then the rest in the order shown. If both bgNew and mlbBanner
      // are absent, the exception names bg_new.
      id = R.id.bg_new;
      ImageView bgNew = ViewBindings.findChildViewById(rootView, id);
      if (bgNew == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBgBg;
      View imgBgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBgBg == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.mlbBanner;
      MyLoopBanner mlbBanner = ViewBindings.findChildViewById(rootView, id);
      if (mlbBanner == null) {
        break missingId;
      }

      id = R.id.news_layout_news_list_line_new;
      RRImageView newsLayoutNewsListLineNew = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutNewsListLineNew == null) {
        break missingId;
      }

      id = R.id.rlvBanner;
      // The generic lookup casts to NestedRecyclerView at this assignment. A view of another class
      // with this id throws ClassCastException here rather than reaching the error path.
      NestedRecyclerView rlvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlvBanner == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is then cast to ConstraintLayout.
      return new NewsItemBannerHeaderNewstabViewpager2Binding((ConstraintLayout) rootView, bgNew,
          imgBg, imgBgBg, llParent, mlbBanner, newsLayoutNewsListLineNew, rlvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated holder or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
