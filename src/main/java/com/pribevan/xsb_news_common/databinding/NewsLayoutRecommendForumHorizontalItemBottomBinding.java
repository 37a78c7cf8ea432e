/*
 * Binds the bottom strip of a horizontal recommend-forum item, which has a ConstraintLayout root.
 * inflate builds the view tree and passes it to bind. bind resolves eight descendants by ID (two
 * ImageViews, three ImageFilterViews, a LikeUserHeaderLayout, a LinearLayout and a RoundTextView),
 * casts the root and hands them to the private constructor. Any missing descendant aborts with an
 * exception naming the first ID that failed, so callers get either a fully populated binding or
 * none.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.LikeUserHeaderLayout;

public final class NewsLayoutRecommendForumHorizontalItemBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgForumTopic;

  @NonNull
  public final ImageFilterView imgHeaderOne;

  @NonNull
  public final ImageFilterView imgHeaderThree;

  @NonNull
  public final ImageFilterView imgHeaderTwo;

  @NonNull
  public final ImageView imgZanIcon;

  @NonNull
  public final LikeUserHeaderLayout lhlUserHeader;

  @NonNull
  public final LinearLayout llForumTopic;

  @NonNull
  public final RoundTextView rtvForumTopic;

  private NewsLayoutRecommendForumHorizontalItemBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgForumTopic, @NonNull ImageFilterView imgHeaderOne,
      @NonNull ImageFilterView imgHeaderThree, @NonNull ImageFilterView imgHeaderTwo,
      @NonNull ImageView imgZanIcon, @NonNull LikeUserHeaderLayout lhlUserHeader,
      @NonNull LinearLayout llForumTopic, @NonNull RoundTextView rtvForumTopic) {
    this.rootView = rootView;
    this.imgForumTopic = imgForumTopic;
    this.imgHeaderOne = imgHeaderOne;
    this.imgHeaderThree = imgHeaderThree;
    this.imgHeaderTwo = imgHeaderTwo;
    this.imgZanIcon = imgZanIcon;
    this.lhlUserHeader = lhlUserHeader;
    this.llForumTopic = llForumTopic;
    this.rtvForumTopic = rtvForumTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutRecommendForumHorizontalItemBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutRecommendForumHorizontalItemBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is left to the addView below, which runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_layout_recommend_forum_horizontal_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutRecommendForumHorizontalItemBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step overwrites id before searching, so at the break id equals the ID whose lookup
      // returned null; the views already found are discarded.
      id = R.id.imgForumTopic;
      ImageView imgForumTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgForumTopic == null) {
        break missingId;
      }

      id = R.id.imgHeaderOne;
      ImageFilterView imgHeaderOne = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderOne == null) {
        break missingId;
      }

      // Lookup order is One, Three, Two, so if both imgHeaderThree and imgHeaderTwo are missing
      // the exception names imgHeaderThree.
      id = R.id.imgHeaderThree;
      ImageFilterView imgHeaderThree = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderThree == null) {
        break missingId;
      }

      id = R.id.imgHeaderTwo;
      ImageFilterView imgHeaderTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderTwo == null) {
        break missingId;
      }

      id = R.id.imgZanIcon;
      ImageView imgZanIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgZanIcon == null) {
        break missingId;
      }

      id = R.id.lhlUserHeader;
      // The generic lookup is cast to the type of the local variable, so a view with this ID that
      // is not a LikeUserHeaderLayout throws ClassCastException here.
      LikeUserHeaderLayout lhlUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (lhlUserHeader == null) {
        break missingId;
      }

      id = R.id.llForumTopic;
      LinearLayout llForumTopic = ViewBindings.findChildViewById(rootView, id);
      if (llForumTopic == null) {
        break missingId;
      }

      id = R.id.rtv_forumTopic;
      RoundTextView rtvForumTopic = ViewBindings.findChildViewById(rootView, id);
      if (rtvForumTopic == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a wrong root type is detected only after all
      // eight children were found.
      return new NewsLayoutRecommendForumHorizontalItemBottomBinding((ConstraintLayout) rootView,
          imgForumTopic, imgHeaderOne, imgHeaderThree, imgHeaderTwo, imgZanIcon, lhlUserHeader,
          llForumTopic, rtvForumTopic);
    }
    // Reached only through a break, since a successful pass returns inside the block; the
    // NullPointerException carries the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
