/*
 * Wraps the layout news_item_emoji_pager_layout, a FrameLayout root that contains a backspace
 * ImageView and a RecyclerView, in a typed binding. The inflate overloads inflate the layout
 * without attaching, attach it if asked, and then call bind. bind checks the two views in a fixed
 * order. It builds the binding only when both are present; otherwise it throws with the id of the
 * first one missing.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemEmojiPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBackspace;

  @NonNull
  public final RecyclerView rteEmojiPanelGridView;

  private NewsItemEmojiPagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBackspace, @NonNull RecyclerView rteEmojiPanelGridView) {
    this.rootView = rootView;
    this.imgBackspace = imgBackspace;
    this.rteEmojiPanelGridView = rteEmojiPanelGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemEmojiPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null /* root */, false /* attachToRoot */);
  }

  @NonNull
  public static NewsItemEmojiPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.news_item_emoji_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemEmojiPagerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports the id last looked up.
    int id;
    missingId: {
      // The backspace image is checked first, so if both views are missing, the error names
      // img_backspace.
      id = R.id.img_backspace;
      ImageView imgBackspace = ViewBindings.findChildViewById(rootView, id);
      if (imgBackspace == null) {
        break missingId;
      }

      // The grid's adapter and layout manager are not set here; whoever holds the binding must
      // configure the RecyclerView.
      id = R.id.rteEmojiPanelGridView;
      RecyclerView rteEmojiPanelGridView = ViewBindings.findChildViewById(rootView, id);
      if (rteEmojiPanelGridView == null) {
        break missingId;
      }

      // This constructor is private, so bind is the only way to get an instance, and every field
      // is already known to be non-null.
      return new NewsItemEmojiPagerLayoutBinding((FrameLayout) rootView, imgBackspace,
          rteEmojiPanelGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
