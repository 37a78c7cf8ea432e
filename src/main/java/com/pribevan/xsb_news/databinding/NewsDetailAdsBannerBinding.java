/*
 * Gives typed access to the two views of the news_detail_ads_banner layout, a LinearLayout and a
 * MyViewPager under a ConstraintLayout root. inflate builds the tree and delegates to bind, which
 * looks up both by id. It returns an instance only when both are present, and otherwise throws
 * with the missing id's resource name.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.MyViewPager;
import com.pribevan.xsb_news.R;

public final class NewsDetailAdsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final MyViewPager rcvBottomImgPage;

  private NewsDetailAdsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPoint, @NonNull MyViewPager rcvBottomImgPage) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.rcvBottomImgPage = rcvBottomImgPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout's own root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.news_detail_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailAdsBannerBinding bind(@NonNull View rootView) {
    int id;
    // ll_point is checked before rcv_bottomImg_page, so if both are missing the message names
    // ll_point.
    missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.rcv_bottomImg_page;
      MyViewPager rcvBottomImgPage = ViewBindings.findChildViewById(rootView, id);
      if (rcvBottomImgPage == null) {
        break missingId;
      }

      // The root of the bound tree must be a ConstraintLayout for this cast to succeed, or a
      // ClassCastException is thrown.
      return new NewsDetailAdsBannerBinding((ConstraintLayout) rootView, llPoint, rcvBottomImgPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
