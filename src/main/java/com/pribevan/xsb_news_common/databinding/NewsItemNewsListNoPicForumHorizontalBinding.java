/*
 * Holds the root LinearLayout of the no-picture horizontal forum item layout and its single
 * ViewStub, so callers reach them without findViewById. Both inflate overloads end in bind, which
 * looks the stub up under the root and either builds the binding or throws, naming the missing id.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemNewsListNoPicForumHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub vsTopTitle;

  private NewsItemNewsListNoPicForumHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub vsTopTitle) {
    this.rootView = rootView;
    this.vsTopTitle = vsTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListNoPicForumHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListNoPicForumHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. This way the returned
    // view is the layout root rather than the parent, and it is added to the parent by hand
    // afterwards.
    View root = inflater.inflate(R.layout.news_item_news_list_no_pic_forum_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListNoPicForumHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vs_topTitle;
      ViewStub vsTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsTopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, so bind only
      // suits views inflated from this layout.
      return new NewsItemNewsListNoPicForumHorizontalBinding((LinearLayout) rootView, vsTopTitle);
    }
    // Reached only through the break, so id holds the id of the stub that was not found; it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
