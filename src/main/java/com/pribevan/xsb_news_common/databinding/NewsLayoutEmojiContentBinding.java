/*
 * Holds direct references to the views of the news_layout_emoji_content layout: a LinearLayout
 * root with a ViewPager2 and a RadioGroup. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. It either returns the binding or throws an exception naming the
 * first missing id. Nothing in the binding ties the pager and the tab group together.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.xsb_news_common.R;

public final class NewsLayoutEmojiContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 emojiPanelId;

  @NonNull
  public final RadioGroup newsEmojiTab;

  private NewsLayoutEmojiContentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 emojiPanelId, @NonNull RadioGroup newsEmojiTab) {
    this.rootView = rootView;
    this.emojiPanelId = emojiPanelId;
    this.newsEmojiTab = newsEmojiTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutEmojiContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutEmojiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.news_layout_emoji_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutEmojiContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // emojiPanelId is checked before newsEmojiTab. If both are absent, the message names
      // emojiPanelId.
      id = R.id.emojiPanelId;
      ViewPager2 emojiPanelId = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelId == null) {
        break missingId;
      }

      id = R.id.newsEmojiTab;
      RadioGroup newsEmojiTab = ViewBindings.findChildViewById(rootView, id);
      if (newsEmojiTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new NewsLayoutEmojiContentBinding((LinearLayout) rootView, emojiPanelId, newsEmojiTab);
    }
    // The numeric id is turned into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
