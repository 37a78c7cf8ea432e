/*
 * Wraps one tab item in the "all" section of the news tab editor: inflate builds
 * R.layout.news_item_edit_news_tab_all and passes the root to bind. bind finds the single
 * RoundTextView and wraps it with the FrameLayout root. Callers reach the text through rtvItem.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemEditNewsTabAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView rtvItem;

  private NewsItemEditNewsTabAllBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView rtvItem) {
    this.rootView = rootView;
    this.rtvItem = rtvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemEditNewsTabAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemEditNewsTabAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that the parent's layout params apply without
    // LayoutInflater attaching the root.
    View root = inflater.inflate(R.layout.news_item_edit_news_tab_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemEditNewsTabAllBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search, so a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = R.id.rtv_item;
      RoundTextView rtvItem = ViewBindings.findChildViewById(rootView, id);
      if (rtvItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a FrameLayout.
      return new NewsItemEditNewsTabAllBinding((FrameLayout) rootView, rtvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
