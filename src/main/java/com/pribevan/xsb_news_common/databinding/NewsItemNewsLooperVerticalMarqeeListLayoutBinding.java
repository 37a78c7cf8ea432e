/*
 * Binds the news_item_news_looper_vertical_marqee_list_layout tree: a LinearLayout root holding a
 * NestedRecyclerView and a plain View, each required by id. inflate builds the tree and defers to
 * bind. bind looks up both children in order and either builds the instance or throws, naming the
 * first id not found.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class NewsItemNewsLooperVerticalMarqeeListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedRecyclerView mlLooperList;

  @NonNull
  public final View viewLine;

  private NewsItemNewsLooperVerticalMarqeeListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecyclerView mlLooperList, @NonNull View viewLine) {
    this.rootView = rootView;
    this.mlLooperList = mlLooperList;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the result
    // stays the inflated root.
    View root = inflater.inflate(R.layout.news_item_news_looper_vertical_marqee_list_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsLooperVerticalMarqeeListLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.mlLooperList;
      NestedRecyclerView mlLooperList = ViewBindings.findChildViewById(rootView, id);
      if (mlLooperList == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is found as a plain View, so a view of any class with id view_line satisfies it.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new NewsItemNewsLooperVerticalMarqeeListLayoutBinding((LinearLayout) rootView,
          mlLooperList, viewLine);
    }
    // With mlLooperList found and view_line missing, id is R.id.view_line here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
