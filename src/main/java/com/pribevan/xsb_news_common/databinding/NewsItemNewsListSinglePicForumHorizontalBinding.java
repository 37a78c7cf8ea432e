/*
 * Exposes five children of the news_item_news_list_single_pic_forum_horizontal layout, whose root
 * is a LinearLayout, as final fields. The fields are a CircleImageView, a FrameLayout, a
 * ConstraintLayout Guideline, an ImageView and a ViewStub. Both inflate overloads create the tree
 * and pass its root to bind. bind searches for civ_pic_with_tag, fLTitle, guideline2, imgVideoIcon
 * and vs_topTitle in that order, and stops at the first one absent. When all are found, the
 * private constructor stores them, so every instance refers to views from a single tree.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListSinglePicForumHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPicWithTag;

  @NonNull
  public final FrameLayout fLTitle;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still a required child here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgVideoIcon;

  /**
   * This field keeps the stub as found. After the stub is inflated it is gone from the hierarchy,
   * and this reference stays on the detached stub.
   */
  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListSinglePicForumHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPicWithTag, @NonNull FrameLayout fLTitle,
      @NonNull Guideline guideline2, @NonNull ImageView imgVideoIcon,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.civPicWithTag = civPicWithTag;
    this.fLTitle = fLTitle;
    this.guideline2 = guideline2;
    this.imgVideoIcon = imgVideoIcon;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListSinglePicForumHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSinglePicForumHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Adding the root to the parent is
    // a separate step done just below, and only on request.
    View root = inflater.inflate(R.layout.news_item_news_list_single_pic_forum_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSinglePicForumHorizontalBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.

    int id;
    missingId: {
      // Each miss stores its id and leaves the block. For example, if civ_pic_with_tag is absent,
      // id becomes R.id.civ_pic_with_tag and none of the four later lookups happen.
      CircleImageView civPicWithTag = ViewBindings.findChildViewById(rootView, R.id.civ_pic_with_tag);
      if (civPicWithTag == null) {
        id = R.id.civ_pic_with_tag;
        break missingId;
      }

      FrameLayout fLTitle = ViewBindings.findChildViewById(rootView, R.id.fLTitle);
      if (fLTitle == null) {
        id = R.id.fLTitle;
        break missingId;
      }

      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        id = R.id.guideline2;
        break missingId;
      }

      ImageView imgVideoIcon = ViewBindings.findChildViewById(rootView, R.id.imgVideoIcon);
      if (imgVideoIcon == null) {
        id = R.id.imgVideoIcon;
        break missingId;
      }

      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, R.id.vs_topTitle);
      if (vsTopTitle == null) {
        id = R.id.vs_topTitle;
        break missingId;
      }

      // The top view of the layout must be a LinearLayout for this cast to succeed. Another root
      // type throws ClassCastException rather than the missing-view error.
      return new NewsItemNewsListSinglePicForumHorizontalBinding((LinearLayout) rootView,
          civPicWithTag, fLTitle, guideline2, imgVideoIcon, vsTopTitle);
    }
    // Only a break reaches this line. The stored id is converted to its "package:type/entry" name
    // so the message identifies which required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
