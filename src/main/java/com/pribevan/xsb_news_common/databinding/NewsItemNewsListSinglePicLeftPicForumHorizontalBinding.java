/*
 * Exposes five children of the news_item_news_list_single_pic_left_pic_forum_horizontal layout,
 * whose root is a LinearLayout, as final fields. The fields are a CircleImageView, a FrameLayout,
 * a ConstraintLayout Guideline, an ImageView and a ViewStub. Both inflate overloads create the
 * tree and call bind with its root. bind searches for civ_pic_with_tag, fLTitle, guideline2,
 * imgVideoIcon and vs_topTitle in that order, and throws naming the first one it cannot find. Only
 * when all five are present does the private constructor store them, so each instance holds views
 * from one tree.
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

public final class NewsItemNewsListSinglePicLeftPicForumHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civPicWithTag;

  @NonNull
  public final FrameLayout fLTitle;

  /**
   * A Guideline only helps ConstraintLayout place other views and is never drawn. It is still a
   * required child, so bind throws if the layout drops it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgVideoIcon;

  /**
   * This field keeps the ViewStub as found at bind time. After inflation the stub leaves the
   * hierarchy, and this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListSinglePicLeftPicForumHorizontalBinding(@NonNull LinearLayout rootView,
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
  public static NewsItemNewsListSinglePicLeftPicForumHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-specific layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSinglePicLeftPicForumHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params suit it. Attachment is a separate addView step
    // below, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_list_single_pic_left_pic_forum_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSinglePicLeftPicForumHorizontalBinding bind(
      @NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.

    int id;
    missingId: {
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

      // Example: if civ_pic_with_tag and fLTitle exist but guideline2 does not, id becomes
      // R.id.guideline2 and the two later lookups are skipped.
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

      // The root must be a LinearLayout for this cast to succeed. Another type ends in
      // ClassCastException rather than the missing-view error.
      return new NewsItemNewsListSinglePicLeftPicForumHorizontalBinding((LinearLayout) rootView,
          civPicWithTag, fLTitle, guideline2, imgVideoIcon, vsTopTitle);
    }
    // Only a break leads here. The stored id is turned into its "package:type/entry" name, so the
    // exception message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
