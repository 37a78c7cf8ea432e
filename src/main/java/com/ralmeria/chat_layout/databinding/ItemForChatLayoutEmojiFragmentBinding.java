/*
 * Binds one emoji item cell, whose root is a RatioLayout wrapping a single ImageView. bind is the
 * only construction path: it checks for that image and throws with its resource name if it is
 * absent.
 */
package com.ralmeria.chat_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmeria.chat_layout.R;
import com.ralmeria.chat_layout.widget.RatioLayout;

public final class ItemForChatLayoutEmojiFragmentBinding implements ViewBinding {
  @NonNull
  private final RatioLayout rootView;

  @NonNull
  public final ImageView ivItemForChatLayoutEmojiFragment;

  private ItemForChatLayoutEmojiFragmentBinding(@NonNull RatioLayout rootView,
      @NonNull ImageView ivItemForChatLayoutEmojiFragment) {
    this.rootView = rootView;
    this.ivItemForChatLayoutEmojiFragment = ivItemForChatLayoutEmojiFragment;
  }

  @Override
  @NonNull
  public RatioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForChatLayoutEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForChatLayoutEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. The explicit addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_for_chat_layout_emoji_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForChatLayoutEmojiFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the labelled block has a single exit, and id already holds that
    // child's id when the error path runs.
    missingId: {
      id = R.id.iv_item_for_chat_layout_emoji_fragment;
      ImageView ivItemForChatLayoutEmojiFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivItemForChatLayoutEmojiFragment == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RatioLayout.
      return new ItemForChatLayoutEmojiFragmentBinding((RatioLayout) rootView,
          ivItemForChatLayoutEmojiFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
