/*
 * Binds the emoji fragment layout, exposing its delete ImageView and the RecyclerView inside it.
 * Inflation and binding follow one path: inflate creates the view tree, then bind confirms that
 * both children exist and wraps them together with the ConstraintLayout root.
 */
package com.ralmeria.chat_layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmeria.chat_layout.R;

public final class FragmentChatLayoutEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteForChatLayoutEmojiFragment;

  @NonNull
  public final RecyclerView recyclerViewForChatLayoutEmojiFragment;

  private FragmentChatLayoutEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteForChatLayoutEmojiFragment,
      @NonNull RecyclerView recyclerViewForChatLayoutEmojiFragment) {
    this.rootView = rootView;
    this.ivDeleteForChatLayoutEmojiFragment = ivDeleteForChatLayoutEmojiFragment;
    this.recyclerViewForChatLayoutEmojiFragment = recyclerViewForChatLayoutEmojiFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatLayoutEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatLayoutEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to build layout params. The addView below does the attaching,
    // and it would fail on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_layout_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatLayoutEmojiBinding bind(@NonNull View rootView) {
    int id;
    // A missing delete image breaks out before the RecyclerView is searched, so only one missing
    // id is ever reported, and id keeps that failed id for the message.
    missingId: {
      id = R.id.iv_delete_for_chat_layout_emoji_fragment;
      ImageView ivDeleteForChatLayoutEmojiFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteForChatLayoutEmojiFragment == null) {
        break missingId;
      }

      id = R.id.recycler_view_for_chat_layout_emoji_fragment;
      RecyclerView recyclerViewForChatLayoutEmojiFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForChatLayoutEmojiFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChatLayoutEmojiBinding((ConstraintLayout) rootView,
          ivDeleteForChatLayoutEmojiFragment, recyclerViewForChatLayoutEmojiFragment);
    }
    // The local String and the block label share the name missingId but live in separate
    // namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
