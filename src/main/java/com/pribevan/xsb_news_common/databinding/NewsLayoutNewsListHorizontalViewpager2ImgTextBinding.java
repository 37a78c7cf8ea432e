/*
 * Binds news_layout_news_list_horizontal_viewpager2_img_text, a LinearLayout root with a
 * CircleImageView and a RoundTextView title. inflate builds the tree and defers to bind. bind
 * looks up the image, casts the root, then looks up the title. It returns a complete binding or
 * throws with the first missing id.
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

public final class NewsLayoutNewsListHorizontalViewpager2ImgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHorizontal;

  /**
   * llItem is the root LinearLayout itself, so it, rootView and getRoot() all refer to one object.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RoundTextView tvHorizontalTitle;

  private NewsLayoutNewsListHorizontalViewpager2ImgTextBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHorizontal, @NonNull LinearLayout llItem,
      @NonNull RoundTextView tvHorizontalTitle) {
    this.rootView = rootView;
    this.civHorizontal = civHorizontal;
    this.llItem = llItem;
    this.tvHorizontalTitle = tvHorizontalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalViewpager2ImgTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalViewpager2ImgTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the layout root. The addView below attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_news_list_horizontal_viewpager2_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewsListHorizontalViewpager2ImgTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_horizontal;
      CircleImageView civHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (civHorizontal == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing civ_horizontal is reported before the
      // root type is checked, while a non-LinearLayout root fails with ClassCastException before
      // tv_horizontalTitle is searched.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_horizontalTitle;
      RoundTextView tvHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalTitle == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as llItem.
      return new NewsLayoutNewsListHorizontalViewpager2ImgTextBinding((LinearLayout) rootView,
          civHorizontal, llItem, tvHorizontalTitle);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into readable text for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
