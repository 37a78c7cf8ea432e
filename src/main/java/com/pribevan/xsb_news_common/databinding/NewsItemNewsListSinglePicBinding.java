/*
 * Exposes three children of the news_item_news_list_single_pic layout, whose root is a
 * LinearLayout, as fields. Two of the fields are nested binding objects rather than plain views.
 * inflate builds the tree and hands its root to bind. bind finds fl_imgTag, tv_title and
 * vs_PlaceNumber in that order and wraps each nested child as soon as it is found. It then builds
 * the instance, or throws with the name of the first absent id. Callers reach the nested children
 * through flImgTag and vsPlaceNumber.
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

public final class NewsItemNewsListSinglePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the wrapper built by NewsLayoutImgWithTagBinding.bind from the fl_imgTag
   * child, not the child view itself.
   */
  @NonNull
  public final NewsLayoutImgWithTagBinding flImgTag;

  @NonNull
  public final AlignCornerTextView tvTitle;

  /**
   * Like flImgTag, this field is a wrapper object made from the vs_PlaceNumber child, not a raw
   * View.
   */
  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  private NewsItemNewsListSinglePicBinding(@NonNull LinearLayout rootView,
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
  public static NewsItemNewsListSinglePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSinglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. It is attached separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_list_single_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSinglePicBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.

    int id;
    missingId: {
      View flImgTag = ViewBindings.findChildViewById(rootView, R.id.fl_imgTag);
      if (flImgTag == null) {
        id = R.id.fl_imgTag;
        break missingId;
      }
      // The wrapping happens before tv_title is searched for. So NewsLayoutImgWithTagBinding.bind
      // has already run on fl_imgTag even when a later lookup fails and the method throws.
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
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      // The cast requires the layout's top view to be a LinearLayout. Any other root type fails
      // with a ClassCastException instead of the missing-view error.
      return new NewsItemNewsListSinglePicBinding((LinearLayout) rootView, binding_flImgTag,
          tvTitle, binding_vsPlaceNumber);
    }
    // This line is reached only through a break. The id is turned into its resource name, so the
    // exception text names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
