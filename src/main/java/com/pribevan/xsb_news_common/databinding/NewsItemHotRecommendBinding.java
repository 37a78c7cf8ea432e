/*
 * Wraps the layout news_item_hot_recommend, a LinearLayout root, in typed fields for its seven
 * child views. These are a divider, two images, a nested RecyclerView, a "more" text view, a
 * shadow container and a title text view. Both inflate overloads end in bind, which looks up the
 * children one after another by id. All seven must be present before the binding is built.
 * Otherwise bind throws a NullPointerException naming the first id it could not find, in the order
 * divider_view, image_top, rcv_recommend, recommend_title_image, rtv_more, shadow_view,
 * text_title.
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

import com.pribevan.mvp.widget.shadow.ShadowLayout;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class NewsItemHotRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final NestedRecyclerView rcvRecommend;

  @NonNull
  public final ImageView recommendTitleImage;

  @NonNull
  public final RoundTextView rtvMore;

  @NonNull
  public final ShadowLayout shadowView;

  @NonNull
  public final AlignCornerTextView textTitle;

  private NewsItemHotRecommendBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull ImageView imageTop, @NonNull NestedRecyclerView rcvRecommend,
      @NonNull ImageView recommendTitleImage, @NonNull RoundTextView rtvMore,
      @NonNull ShadowLayout shadowView, @NonNull AlignCornerTextView textTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.imageTop = imageTop;
    this.rcvRecommend = rcvRecommend;
    this.recommendTitleImage = recommendTitleImage;
    this.rtvMore = rtvMore;
    this.shadowView = shadowView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null /* root */, false /* attachToRoot */);
  }

  @NonNull
  public static NewsItemHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; attaching is done afterwards so bind always
    // receives that root.
    View root = inflater.inflate(R.layout.news_item_hot_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHotRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports the id last looked up.
    int id;
    missingId: {
      id = R.id.divider_view;
      // findChildViewById searches the root's descendants, so these views may sit at any depth,
      // including inside shadow_view.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.rcv_recommend;
      // The result is typed as the module's NestedRecyclerView, so a plain RecyclerView with this
      // id would fail with a ClassCastException.
      NestedRecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.recommend_title_image;
      ImageView recommendTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleImage == null) {
        break missingId;
      }

      id = R.id.rtv_more;
      RoundTextView rtvMore = ViewBindings.findChildViewById(rootView, id);
      if (rtvMore == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      // shadow_view is only checked for presence; nothing here orders it relative to its children.
      ShadowLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.text_title;
      // This is the last check, so text_title is reported only when all six earlier views were
      // found.
      AlignCornerTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so no field of the binding can be null.
      return new NewsItemHotRecommendBinding((LinearLayout) rootView, dividerView, imageTop,
          rcvRecommend, recommendTitleImage, rtvMore, shadowView, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
