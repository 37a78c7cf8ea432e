/*
 * Exposes three children of one inflated list-item layout, whose root is a LinearLayout, as final
 * fields. Both inflate overloads build the view tree from
 * R.layout.news_item_news_list_single_pic_big_forum and pass its root to bind. bind looks up
 * imgForumTopic, imgHotTag and rtv_forumTopic in that order, then either returns an instance or
 * throws. The constructor is private and only bind calls it, so each instance holds non-null views
 * taken from the one tree passed to bind.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListSinglePicBigForumBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, kept after the LinearLayout cast, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForumTopic;

  @NonNull
  public final ImageView imgHotTag;

  @NonNull
  public final RoundTextView rtvForumTopic;

  private NewsItemNewsListSinglePicBigForumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgForumTopic, @NonNull ImageView imgHotTag,
      @NonNull RoundTextView rtvForumTopic) {
    this.rootView = rootView;
    this.imgForumTopic = imgForumTopic;
    this.imgHotTag = imgHotTag;
    this.rtvForumTopic = rtvForumTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListSinglePicBigForumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-specific layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSinglePicBigForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it, and the
    // root is not attached here. Attaching is done by addView just below, and only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.news_item_news_list_single_pic_big_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSinglePicBigForumBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.

    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if imgForumTopic is
      // found but imgHotTag is not, id becomes R.id.imgHotTag and rtv_forumTopic is never searched
      // for.
      ImageView imgForumTopic = ViewBindings.findChildViewById(rootView, R.id.imgForumTopic);
      if (imgForumTopic == null) {
        id = R.id.imgForumTopic;
        break missingId;
      }

      ImageView imgHotTag = ViewBindings.findChildViewById(rootView, R.id.imgHotTag);
      if (imgHotTag == null) {
        id = R.id.imgHotTag;
        break missingId;
      }

      RoundTextView rtvForumTopic = ViewBindings.findChildViewById(rootView, R.id.rtv_forumTopic);
      if (rtvForumTopic == null) {
        id = R.id.rtv_forumTopic;
        break missingId;
      }

      return new NewsItemNewsListSinglePicBigForumBinding((LinearLayout) rootView, imgForumTopic,
          imgHotTag, rtvForumTopic);
    }
    // This line runs only after a break. getResourceName turns the int id into a
    // "package:type/entry" name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
