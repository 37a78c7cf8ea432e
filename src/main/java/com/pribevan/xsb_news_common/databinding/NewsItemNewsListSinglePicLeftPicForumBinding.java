/*
 * Exposes three children of the news_item_news_list_single_pic_left_pic_forum layout, whose root
 * is a LinearLayout, as final fields. One of them is a ViewStub. inflate creates the view tree and
 * passes its root to bind. bind searches for imgForumTopic, rtv_forumTopic and vs_topTitle in that
 * order. It builds an instance only when all three exist, and otherwise throws naming the first
 * one missing.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListSinglePicLeftPicForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForumTopic;

  @NonNull
  public final RoundTextView rtvForumTopic;

  /**
   * This field keeps the stub found at bind time. An inflated ViewStub removes itself from its
   * parent, so after inflation this reference no longer points at the displayed content.
   */
  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListSinglePicLeftPicForumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgForumTopic, @NonNull RoundTextView rtvForumTopic,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.imgForumTopic = imgForumTopic;
    this.rtvForumTopic = rtvForumTopic;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListSinglePicLeftPicForumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSinglePicLeftPicForumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. The root is added to the parent just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_list_single_pic_left_pic_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSinglePicLeftPicForumBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.

    int id;
    missingId: {
      // Lookups run in order and stop at the first miss. For example, if imgForumTopic is absent,
      // id becomes R.id.imgForumTopic and the other two are never searched for.
      ImageView imgForumTopic = ViewBindings.findChildViewById(rootView, R.id.imgForumTopic);
      if (imgForumTopic == null) {
        id = R.id.imgForumTopic;
        break missingId;
      }

      RoundTextView rtvForumTopic = ViewBindings.findChildViewById(rootView, R.id.rtv_forumTopic);
      if (rtvForumTopic == null) {
        id = R.id.rtv_forumTopic;
        break missingId;
      }

      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, R.id.vs_topTitle);
      if (vsTopTitle == null) {
        id = R.id.vs_topTitle;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A different root type throws
      // ClassCastException rather than the missing-view error.
      return new NewsItemNewsListSinglePicLeftPicForumBinding((LinearLayout) rootView, imgForumTopic,
          rtvForumTopic, vsTopTitle);
    }
    // This line is reached only by a break. getResourceName turns the stored id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
