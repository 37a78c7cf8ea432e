/*
 * Binds an item layout with a ConstraintLayout root holding a CircleImageView and two
 * RoundTextView titles to typed fields. inflate produces the root view and routes it through bind.
 * bind checks the image, the bottom title and then the top title, and either returns a holder with
 * all three set or throws a NullPointerException naming the first view it could not find. No other
 * state is kept.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemLocalNumberDetailServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgImg;

  @NonNull
  public final RoundTextView rtvTitleBottom;

  @NonNull
  public final RoundTextView rtvTitleOn;

  private NewsItemLocalNumberDetailServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgImg, @NonNull RoundTextView rtvTitleBottom,
      @NonNull RoundTextView rtvTitleOn) {
    this.rootView = rootView;
    this.imgImg = imgImg;
    this.rtvTitleBottom = rtvTitleBottom;
    this.rtvTitleOn = rtvTitleOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemLocalNumberDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemLocalNumberDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater call; the flag given by the caller is applied only
    // through addView below.
    View root = inflater.inflate(R.layout.news_item_local_number_detail_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemLocalNumberDetailServiceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The image is looked up first, so a layout missing both the image and a title reports only
    // the image id.
    missingId: {
      id = R.id.img_img;
      CircleImageView imgImg = ViewBindings.findChildViewById(rootView, id);
      if (imgImg == null) {
        break missingId;
      }

      // The bottom title is searched before the top title; if it is missing, the top title lookup
      // never runs.
      id = R.id.rtv_titleBottom;
      RoundTextView rtvTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitleBottom == null) {
        break missingId;
      }

      id = R.id.rtv_titleOn;
      RoundTextView rtvTitleOn = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitleOn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and every child reference passed here is non-null.
      return new NewsItemLocalNumberDetailServiceBinding((ConstraintLayout) rootView, imgImg,
          rtvTitleBottom, rtvTitleOn);
    }
    // Only the first missing id, by lookup order, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
