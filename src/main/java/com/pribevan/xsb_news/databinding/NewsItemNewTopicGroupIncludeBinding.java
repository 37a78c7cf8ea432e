/*
 * Wraps the news_item_new_topic_group_include layout, whose root LinearLayout serves as both the
 * root and the group title row, and which holds a RoundTextView for the group name. inflate builds
 * the tree and hands the root to bind. bind casts the root and finds the name view below it. If
 * the name view is absent, bind throws a NullPointerException carrying the resource name of its
 * id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewTopicGroupIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroupTitle;

  @NonNull
  public final RoundTextView tvGroupName;

  private NewsItemNewTopicGroupIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupTitle, @NonNull RoundTextView tvGroupName) {
    this.rootView = rootView;
    this.llGroupTitle = llGroupTitle;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewTopicGroupIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewTopicGroupIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and addView below does the
    // attaching. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.news_item_new_topic_group_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewTopicGroupIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title row is the root itself rather than a child, so it needs no lookup and cannot be
      // reported missing. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout llGroupTitle = (LinearLayout) rootView;

      id = R.id.tv_groupName;
      RoundTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new NewsItemNewTopicGroupIncludeBinding((LinearLayout) rootView, llGroupTitle,
          tvGroupName);
    }
    // Reached only through the break, so id is R.id.tv_groupName, the single lookup in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
