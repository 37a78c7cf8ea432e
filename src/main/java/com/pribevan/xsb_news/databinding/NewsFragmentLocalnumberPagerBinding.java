/*
 * Binds the local number pager layout, a LinearLayout root holding a FrameLayout, an ImageView, a
 * RoundTextView and a RecyclerView. inflate builds the view tree and passes its root to bind. bind
 * resolves the four children in a set order and constructs the binding through the private
 * constructor only when all are present. Each child is stored in a public final field for callers
 * to use, and getRoot returns the LinearLayout.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentLocalnumberPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitleImg;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RoundTextView rtvNoContent;

  @NonNull
  public final RecyclerView xrvData;

  private NewsFragmentLocalnumberPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitleImg, @NonNull ImageView imgBg,
      @NonNull RoundTextView rtvNoContent, @NonNull RecyclerView xrvData) {
    this.rootView = rootView;
    this.flTitleImg = flTitleImg;
    this.imgBg = imgBg;
    this.rtvNoContent = rtvNoContent;
    this.xrvData = xrvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLocalnumberPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLocalnumberPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout root rather than the parent.
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.news_fragment_localnumber_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLocalnumberPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run as fl_titleImg, img_bg, rtv_noContent, xrv_data, each reaching views nested
    // below the root's children. The first null result breaks out and skips the remaining lookups.
    missingId: {
      id = R.id.fl_titleImg;
      FrameLayout flTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (flTitleImg == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.rtv_noContent;
      RoundTextView rtvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvNoContent == null) {
        break missingId;
      }

      id = R.id.xrv_data;
      RecyclerView xrvData = ViewBindings.findChildViewById(rootView, id);
      if (xrvData == null) {
        break missingId;
      }

      // The LinearLayout cast is applied last. If the root has a different type, this line throws
      // ClassCastException even though every child was found.
      return new NewsFragmentLocalnumberPagerBinding((LinearLayout) rootView, flTitleImg, imgBg,
          rtvNoContent, xrvData);
    }
    // Only the first missing id is named. For example, if img_bg is absent, id is R.id.img_bg,
    // whether or not rtv_noContent and xrv_data exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
