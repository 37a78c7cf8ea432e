/*
 * Exposes three children of the news_item_news_list_single_pic_forum layout, whose root is a
 * LinearLayout, as final fields. One of them is a ViewStub. inflate builds the tree from that
 * layout and passes its root to bind. bind searches the root's descendants for imgForumTopic,
 * rtv_forumTopic and vs_topTitle in that order. It returns an instance only when all three are
 * found, and otherwise throws naming the first absent id.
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

public final class NewsItemNewsListSinglePicForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForumTopic;

  @NonNull
  public final RoundTextView rtvForumTopic;

  /**
   * This field keeps the stub found at bind time. Once a ViewStub is inflated it removes itself
   * from its parent, so after that this reference no longer points at what is on screen.
   */
  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListSinglePicForumBinding(@NonNull LinearLayout rootView,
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
  public static NewsItemNewsListSinglePicForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListSinglePicForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that only the layout params depend on it. The root is
    // added to the parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_list_single_pic_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListSinglePicForumBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.

    int id;
    missingId: {
      ImageView imgForumTopic = ViewBindings.findChildViewById(rootView, R.id.imgForumTopic);
      if (imgForumTopic == null) {
        id = R.id.imgForumTopic;
        break missingId;
      }

      // Example: if imgForumTopic exists but rtv_forumTopic does not, id is set to
      // R.id.rtv_forumTopic and vs_topTitle is not searched for.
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

      // The cast requires the layout's top view to be a LinearLayout. A different root type ends
      // in a ClassCastException, not the missing-view error.
      return new NewsItemNewsListSinglePicForumBinding((LinearLayout) rootView, imgForumTopic,
          rtvForumTopic, vsTopTitle);
    }
    // Only a break reaches this line. getResourceName gives a "package:type/entry" string for the
    // stored id, which the exception message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
