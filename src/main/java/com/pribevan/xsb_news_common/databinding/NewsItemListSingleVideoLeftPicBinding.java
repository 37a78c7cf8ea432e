/*
 * Wraps the layout news_item_list_single_video_left_pic, a LinearLayout root, in typed fields. It
 * holds three plain views and two included layouts, each wrapped in its own binding class. The
 * inflate overloads inflate the layout unattached, attach it if asked, and then call bind. bind
 * checks children in order: play button, image-tag include, time, title, place-number include. It
 * stops at the first missing one and throws with that id. Each include is bound as soon as it is
 * found, so a missing view inside an include raises that include's own error before the later
 * views here are checked.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class NewsItemListSingleVideoLeftPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPlayButton;

  @NonNull
  public final NewsLayoutImgWithTagBinding flImgTag;

  @NonNull
  public final RoundTextView rtvVideoTime;

  @NonNull
  public final AlignCornerTextView tvTitle;

  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  private NewsItemListSingleVideoLeftPicBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPlayButton, @NonNull NewsLayoutImgWithTagBinding flImgTag,
      @NonNull RoundTextView rtvVideoTime, @NonNull AlignCornerTextView tvTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber) {
    this.rootView = rootView;
    this.civPlayButton = civPlayButton;
    this.flImgTag = flImgTag;
    this.rtvVideoTime = rtvVideoTime;
    this.tvTitle = tvTitle;
    this.vsPlaceNumber = vsPlaceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemListSingleVideoLeftPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null /* root */, false /* attachToRoot */);
  }

  @NonNull
  public static NewsItemListSingleVideoLeftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root for bind to cast.
    View root = inflater.inflate(R.layout.news_item_list_single_video_left_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemListSingleVideoLeftPicBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports the id last looked up.
    int id;
    missingId: {
      id = R.id.civ_playButton;
      CircleImageView civPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (civPlayButton == null) {
        break missingId;
      }

      id = R.id.fl_imgTag;
      // The include is first fetched as a plain View so it can be checked for presence before its
      // own binding class examines its children.
      View flImgTag = ViewBindings.findChildViewById(rootView, id);
      if (flImgTag == null) {
        break missingId;
      }
      // NewsLayoutImgWithTagBinding.bind throws its own missing-view error if the include's inner
      // views are absent, stopping this bind early.
      NewsLayoutImgWithTagBinding binding_flImgTag = NewsLayoutImgWithTagBinding.bind(flImgTag);

      id = R.id.rtv_video_time;
      RoundTextView rtvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AlignCornerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_PlaceNumber;
      // vs_PlaceNumber must already exist in the hierarchy when bind runs; it is bound directly
      // like any other included view.
      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaceNumber == null) {
        break missingId;
      }
      // This nested bind runs last, so an error inside the place-number include appears only after
      // every other view here has passed its check.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      return new NewsItemListSingleVideoLeftPicBinding((LinearLayout) rootView, civPlayButton,
          binding_flImgTag, rtvVideoTime, tvTitle, binding_vsPlaceNumber);
    }
    // For a failure in this method itself, id names the lookup that returned null; failures inside
    // a nested bind report from that class instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
