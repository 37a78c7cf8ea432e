/*
 * Binds the news_item_news_recommend_localnumber_item_more tree, exposing an ImageView, a
 * CircleImageView and a RoundTextView inside a LinearLayout root. inflate and bind share one flow.
 * inflate creates the root and attaches it only if asked. bind finds each child by id in a fixed
 * order and builds the instance only when all three are present.
 */
package com.pribevan.xsb_news_common.databinding;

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
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsRecommendLocalnumberItemMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAttention;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final RoundTextView rtvName;

  /**
   * Private, so every instance comes from bind with all three views already checked non-null.
   */
  private NewsItemNewsRecommendLocalnumberItemMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAttention, @NonNull CircleImageView imgLogo,
      @NonNull RoundTextView rtvName) {
    this.rootView = rootView;
    this.imgAttention = imgAttention;
    this.imgLogo = imgLogo;
    this.rtvName = rtvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsRecommendLocalnumberItemMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsRecommendLocalnumberItemMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_news_recommend_localnumber_item_more, parent,
        false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsRecommendLocalnumberItemMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order is img_attention, img_logo, rtv_name; the first one missing is the one
      // reported.
      id = R.id.img_attention;
      ImageView imgAttention = ViewBindings.findChildViewById(rootView, id);
      if (imgAttention == null) {
        break missingId;
      }

      id = R.id.img_logo;
      // img_logo is typed CircleImageView, so a plain ImageView under this id would pass the null
      // check but fail the assignment with ClassCastException.
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      return new NewsItemNewsRecommendLocalnumberItemMoreBinding((LinearLayout) rootView,
          imgAttention, imgLogo, rtvName);
    }
    // For example, with img_attention and img_logo present but rtv_name absent, id is
    // R.id.rtv_name and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
