/*
 * Holds typed references to the children of news_item_news_list_half_width_vertical under a
 * LinearLayout root: a NewsLayoutImgWithTagBinding, a CardView, an AlignCornerTextView and a
 * NewsLayoutPlaceNumberHeaderLayoutBinding. The inflate overloads end in bind. bind checks the
 * four ids in a fixed order, wraps the two included layouts in their own bindings and passes
 * everything to the private constructor. A successful bind therefore yields an object whose fields
 * are all non-null.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class NewsItemNewsListHalfWidthVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sub-binding over fl_imgTag; reach its inner views through its own fields rather than searching
   * this root again.
   */
  @NonNull
  public final NewsLayoutImgWithTagBinding flImgTag;

  @NonNull
  public final CardView ninlhwvImgRoundCv;

  @NonNull
  public final AlignCornerTextView tvTitle;

  @NonNull
  public final NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber;

  private NewsItemNewsListHalfWidthVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull NewsLayoutImgWithTagBinding flImgTag, @NonNull CardView ninlhwvImgRoundCv,
      @NonNull AlignCornerTextView tvTitle,
      @NonNull NewsLayoutPlaceNumberHeaderLayoutBinding vsPlaceNumber) {
    this.rootView = rootView;
    this.flImgTag = flImgTag;
    this.ninlhwvImgRoundCv = ninlhwvImgRoundCv;
    this.tvTitle = tvTitle;
    this.vsPlaceNumber = vsPlaceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListHalfWidthVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so no container LayoutParams are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListHalfWidthVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because the inflater would then return the parent instead
    // of the item root that bind needs.
    View root = inflater.inflate(R.layout.news_item_news_list_half_width_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListHalfWidthVerticalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the exception names. For example, with tv_title and
      // vs_PlaceNumber both absent, only tv_title is reported.
      id = R.id.fl_imgTag;
      View flImgTag = ViewBindings.findChildViewById(rootView, id);
      if (flImgTag == null) {
        break missingId;
      }
      NewsLayoutImgWithTagBinding binding_flImgTag = NewsLayoutImgWithTagBinding.bind(flImgTag);

      id = R.id.ninlhwv_img_round_cv;
      // The target variable fixes the generic return type, so a view of another class under this
      // id fails with ClassCastException, not the missing-view error.
      CardView ninlhwvImgRoundCv = ViewBindings.findChildViewById(rootView, id);
      if (ninlhwvImgRoundCv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AlignCornerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vs_PlaceNumber;
      View vsPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (vsPlaceNumber == null) {
        break missingId;
      }
      NewsLayoutPlaceNumberHeaderLayoutBinding binding_vsPlaceNumber = NewsLayoutPlaceNumberHeaderLayoutBinding.bind(vsPlaceNumber);

      // The unchecked cast requires the root to be a LinearLayout.
      return new NewsItemNewsListHalfWidthVerticalBinding((LinearLayout) rootView, binding_flImgTag,
          ninlhwvImgRoundCv, tvTitle, binding_vsPlaceNumber);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
