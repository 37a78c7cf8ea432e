/*
 * Wraps the one-image live information item: inflate builds the view tree from
 * R.layout.news_item_detail_live_information_one_img and passes it to bind. bind finds the single
 * CircleImageView child and keeps it alongside the root. Callers then reach the views through
 * getRoot and civPic.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveInformationOneImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPic;

  private NewsItemDetailLiveInformationOneImgBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPic) {
    this.rootView = rootView;
    this.civPic = civPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDetailLiveInformationOneImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDetailLiveInformationOneImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves the attaching to addView below, so the parent still supplies
    // layout params but the caller's flag decides attachment.
    View root = inflater.inflate(R.layout.news_item_detail_live_information_one_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDetailLiveInformationOneImgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so breaking out leaves it naming the missing view for the
    // exception message below.
    missingId: {
      id = R.id.civ_pic;
      CircleImageView civPic = ViewBindings.findChildViewById(rootView, id);
      if (civPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new NewsItemDetailLiveInformationOneImgBinding((LinearLayout) rootView, civPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
