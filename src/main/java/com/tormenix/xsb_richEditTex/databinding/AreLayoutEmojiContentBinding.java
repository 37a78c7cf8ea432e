/*
 * Binds the emoji content layout: a LinearLayout root holding an EmojiPanel and a RadioGroup of
 * tabs. inflate builds the tree and hands it to bind, which looks up both children and throws if
 * either is absent, so callers can use the two fields without null checks.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.emojipanel.EmojiPanel;

public final class AreLayoutEmojiContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiPanel emojiPanelId;

  @NonNull
  public final RadioGroup rgEmojiTab;

  private AreLayoutEmojiContentBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiPanel emojiPanelId, @NonNull RadioGroup rgEmojiTab) {
    this.rootView = rootView;
    this.emojiPanelId = emojiPanelId;
    this.rgEmojiTab = rgEmojiTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreLayoutEmojiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreLayoutEmojiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view is added at most once, by addView, and only when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.are_layout_emoji_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreLayoutEmojiContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emojiPanelId;
      // The lookup is generic, so the found view is cast to EmojiPanel on assignment; a view of
      // another type under this id throws ClassCastException.
      EmojiPanel emojiPanelId = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanelId == null) {
        break missingId;
      }

      id = R.id.rg_emoji_tab;
      RadioGroup rgEmojiTab = ViewBindings.findChildViewById(rootView, id);
      if (rgEmojiTab == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout for the stored root field.
      return new AreLayoutEmojiContentBinding((LinearLayout) rootView, emojiPanelId, rgEmojiTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
