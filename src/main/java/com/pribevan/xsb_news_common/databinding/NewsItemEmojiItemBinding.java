/*
 * Wraps the layout news_item_emoji_item, a FrameLayout root holding one ImageView, in a typed
 * binding. Both inflate overloads inflate the layout and pass the result to bind, which looks up
 * the ImageView by id and throws, naming that id, if it is absent.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news_common.R;

public final class NewsItemEmojiItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rteEmojiItemImageView;

  private NewsItemEmojiItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rteEmojiItemImageView) {
    this.rootView = rootView;
    this.rteEmojiItemImageView = rteEmojiItemImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null /* root */, false /* attachToRoot */);
  }

  @NonNull
  public static NewsItemEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // FrameLayout; attaching happens separately below.
    View root = inflater.inflate(R.layout.news_item_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemEmojiItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports the id last looked up.
    int id;
    missingId: {
      id = R.id.rteEmojiItemImageView;
      // The lookup result is assigned straight to ImageView, so a view with this id that is some
      // other type fails with a ClassCastException, not the missing-view error.
      ImageView rteEmojiItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (rteEmojiItemImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding any other root type throws
      // ClassCastException.
      return new NewsItemEmojiItemBinding((FrameLayout) rootView, rteEmojiItemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
