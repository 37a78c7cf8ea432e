/*
 * Wraps the view tree of the news_item_new_topic layout, whose root is a LinearLayout, and exposes
 * its one required child, a NewsTopicGroupRecyclerView. Both inflate overloads lead to bind. bind
 * looks the child up under the root and either builds the binding or throws a NullPointerException
 * naming the missing resource id.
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

import com.pribevan.widget.NewsTopicGroupRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsItemNewTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsTopicGroupRecyclerView rcvNewsBean;

  private NewsItemNewTopicBinding(@NonNull LinearLayout rootView,
      @NonNull NewsTopicGroupRecyclerView rcvNewsBean) {
    this.rootView = rootView;
    this.rcvNewsBean = rcvNewsBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. Attaching is done by hand on the next line, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_new_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so after the break it still names the view that was not
    // found.
    missingId: {
      id = R.id.rcv_newsBean;
      NewsTopicGroupRecyclerView rcvNewsBean = ViewBindings.findChildViewById(rootView, id);
      if (rcvNewsBean == null) {
        break missingId;
      }

      return new NewsItemNewTopicBinding((LinearLayout) rootView, rcvNewsBean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
