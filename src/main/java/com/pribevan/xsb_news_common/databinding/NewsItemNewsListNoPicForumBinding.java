/*
 * Binds the no-picture forum item layout, whose root is a LinearLayout, to a topic image, a topic
 * label and a top title ViewStub. Both inflate overloads feed the inflated root to bind. bind
 * resolves the three children in order and returns a binding only when all exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class NewsItemNewsListNoPicForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForumTopic;

  @NonNull
  public final RoundTextView rtvForumTopic;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListNoPicForumBinding(@NonNull LinearLayout rootView,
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
  public static NewsItemNewsListNoPicForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListNoPicForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view manually keeps the value passed to bind
    // as the item root in both cases. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.news_item_news_list_no_pic_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListNoPicForumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before the lookup so the shared exit can report it. For example, if
    // imgForumTopic resolves but rtv_forumTopic does not, the block exits, vs_topTitle is never
    // checked, and the message names rtv_forumTopic.
    missingId: {
      id = R.id.imgForumTopic;
      ImageView imgForumTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgForumTopic == null) {
        break missingId;
      }

      id = R.id.rtv_forumTopic;
      RoundTextView rtvForumTopic = ViewBindings.findChildViewById(rootView, id);
      if (rtvForumTopic == null) {
        break missingId;
      }

      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding a view of another type throws
      // ClassCastException here.
      return new NewsItemNewsListNoPicForumBinding((LinearLayout) rootView, imgForumTopic,
          rtvForumTopic, vsTopTitle);
    }
    // The int ID is resolved back to its resource name so the message reads as a name and not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
