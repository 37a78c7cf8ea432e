/*
 * Gives typed access to forum_item_add_topic_tag_layout, whose root is itself the only bound view:
 * a single RoundTextView. Binding therefore needs no child lookup, and tvName and getRoot return
 * the same object.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumItemAddTopicTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvName;

  private ForumItemAddTopicTagLayoutBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemAddTopicTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemAddTopicTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_item_add_topic_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemAddTopicTagLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the parameter annotation alone does not stop a null
    // arriving at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the name view. A layout whose root is not a RoundTextView fails here
    // with ClassCastException.
    RoundTextView tvName = (RoundTextView) rootView;

    return new ForumItemAddTopicTagLayoutBinding((RoundTextView) rootView, tvName);
  }
}
