/*
 * Wraps one row of the live single list: inflate builds R.layout.news_item_detail_live_single_list
 * and passes the root to bind. bind resolves an image, a video indicator image and a title text,
 * then wraps them with the LinearLayout root. There is no shared state beyond these final
 * references, so a binding only mirrors the view tree it was built from.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveSingleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civImg;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private; only bind reaches it, and only after all three views are found, so no public field is
   * null.
   */
  private NewsItemDetailLiveSingleListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civImg, @NonNull ImageView imgVideo,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.imgVideo = imgVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDetailLiveSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDetailLiveSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that passing a parent still supplies layout params
    // without LayoutInflater attaching the root.
    View root = inflater.inflate(R.layout.news_item_detail_live_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDetailLiveSingleListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order civ_img, img_video, tv_title. id is set before each search, so when
    // several are missing the message names the first one in this order.
    missingId: {
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new NewsItemDetailLiveSingleListBinding((LinearLayout) rootView, civImg, imgVideo,
          tvTitle);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
