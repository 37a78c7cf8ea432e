/*
 * Wraps a layout whose root is a single RadioButton with no named children, so binding is just a
 * cast of the root, reached either through inflate or by calling bind directly.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormenix.xsb_richEditTex.R;

public final class AreLayoutEmojiContentItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private AreLayoutEmojiContentItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AreLayoutEmojiContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreLayoutEmojiContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the RadioButton as the returned view; it is added to the parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.are_layout_emoji_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreLayoutEmojiContentItemBinding bind(@NonNull View rootView) {
    // The only check is on the root itself: a null view throws NullPointerException naming
    // rootView, and a root that is not a RadioButton fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AreLayoutEmojiContentItemBinding((RadioButton) rootView);
  }
}
