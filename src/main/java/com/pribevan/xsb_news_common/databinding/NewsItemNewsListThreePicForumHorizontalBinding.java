/*
 * Binds the horizontal three-picture forum news list item layout to typed fields. The bound views
 * are three circular image views, two guidelines and a top title stub; there is no bottom title
 * stub or place-number header. Both inflate overloads create the layout and pass it to bind. bind
 * finds each child by id in a fixed order and returns the holder. If any child is missing it
 * throws, naming the first missing id.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListThreePicForumHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held directly as a view, unlike the same id in the vertical three-picture layouts, which is
   * wrapped in a nested binding.
   */
  @NonNull
  public final CircleImageView civPicThree;

  @NonNull
  public final CircleImageView civPicTwo;

  @NonNull
  public final CircleImageView civPicWithTag;

  /**
   * Guidelines draw nothing, yet they are still required: a layout without guideline1 or
   * guideline2 makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Refers to the stub itself, which leaves the hierarchy once it is inflated.
   */
  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListThreePicForumHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPicThree, @NonNull CircleImageView civPicTwo,
      @NonNull CircleImageView civPicWithTag, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPicThree = civPicThree;
    this.civPicTwo = civPicTwo;
    this.civPicWithTag = civPicWithTag;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListThreePicForumHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListThreePicForumHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, attaching is done separately, and a null parent
    // with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.news_item_news_list_three_pic_forum_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListThreePicForumHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three image views are checked first, so if one of them and a guideline are both
      // missing, the error names the image view.
      id = R.id.civ_pic_three;
      CircleImageView civPicThree = ViewBindings.findChildViewById(rootView, id);
      if (civPicThree == null) {
        break missingId;
      }

      id = R.id.civ_pic_two;
      CircleImageView civPicTwo = ViewBindings.findChildViewById(rootView, id);
      if (civPicTwo == null) {
        break missingId;
      }

      id = R.id.civ_pic_with_tag;
      CircleImageView civPicWithTag = ViewBindings.findChildViewById(rootView, id);
      if (civPicWithTag == null) {
        break missingId;
      }

      // Guideline comes from ConstraintLayout, but bind finds it beneath the LinearLayout root
      // like any other child.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all six
      // children were found.
      return new NewsItemNewsListThreePicForumHorizontalBinding((LinearLayout) rootView,
          civPicThree, civPicTwo, civPicWithTag, guideline1, guideline2, vsTopTitle);
    }
    // Reached only through a break, with id holding the first missing child's id, which is
    // resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
