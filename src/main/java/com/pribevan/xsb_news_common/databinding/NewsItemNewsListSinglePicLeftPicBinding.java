/*
 * Exposes three children of the news_item_news_list_single_pic_left_pic layout, whose root is a
 * LinearLayout, as fields. Two of the fields are nested binding objects. inflate creates the tree
 * from that layout and passes its root to bind. bind finds fl_imgTag, tv_title and vs_PlaceNumber
 * in that order, and hands each nested child to its own binding class's bind right after finding
 * it. It then constructs the instance, or throws naming the first absent id.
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

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class NewsItemNewsListSinglePicLeftPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the object returned by NewsLayoutImgWithTagBinding.bind for the fl_imgTag
   * child, rather than the view itself.
   */
  @NonNull
  public final NewsLayoutImgWithTagBinding flImgTag;

  @NonNull
  public final AlignCornerTextView tvTitle;

  /**
   * Like flImgTag, this field is a wrapper built from the vs_PlaceNumber child, not a raw View.
   */
  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  private NewsItemNewsListSinglePicLeftPicBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutImgWithTagBinding flImgTag, @NonNull AlignCornerTextView tvTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber) {
    this.rootView = rootView;
    this.flImgTag = flImgTag;
    this.tvTitle = tvTitle;
    this.vsPlaceNumber = vsPlaceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListSinglePicLeftPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSinglePicLeftPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachment happens below only when
    // attachToParent is true. So a single-argument call returns a detached root.
    View root = inflater.inflate(R.layout.news_item_news_list_single_pic_left_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSinglePicLeftPicBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.

    int id;
    missingId: {
      View flImgTag = ViewBindings.findChildViewById(rootView, R.id.fl_imgTag);
      if (flImgTag == null) {
        id = R.id.fl_imgTag;
        break missingId;
      }
      // The wrapping happens right after fl_imgTag is found and before tv_title is searched for.
      // So the nested bind still runs when a later child is absent and this method throws.
      NewsLayoutImgWithTagBinding binding_flImgTag = NewsLayoutImgWithTagBinding.bind(flImgTag);

      AlignCornerTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, R.id.vs_PlaceNumber);
      if (vsPlaceNumber == null) {
        id = R.id.vs_PlaceNumber;
        break missingId;
      }
      // This nested bind runs only once all three lookups have succeeded, since it comes after the
      // last check.
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      // The cast assumes the layout's top view is a LinearLayout. Any other root fails with
      // ClassCastException instead of the missing-view message.
      return new NewsItemNewsListSinglePicLeftPicBinding((LinearLayout) rootView, binding_flImgTag,
          tvTitle, binding_vsPlaceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
