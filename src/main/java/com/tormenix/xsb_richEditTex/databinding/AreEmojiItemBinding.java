/*
 * Binds layout are_emoji_item: a FrameLayout root and one ImageView found by id
 * rteEmojiItemImageView. inflate creates the tree and calls bind, which either returns a binding
 * holding both or throws.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class AreEmojiItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rteEmojiItemImageView;

  private AreEmojiItemBinding(@NonNull FrameLayout rootView,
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
  public static AreEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the item's own
    // root, which bind's cast requires to be a FrameLayout.
    View root = inflater.inflate(R.layout.are_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreEmojiItemBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the check and the throw sit inline.
    int id = R.id.rteEmojiItemImageView;
    ImageView rteEmojiItemImageView = ViewBindings.findChildViewById(rootView, id);
    if (rteEmojiItemImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if rootView is not a FrameLayout.
    return new AreEmojiItemBinding((FrameLayout) rootView, rteEmojiItemImageView);
  }
}
