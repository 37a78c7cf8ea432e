/*
 * Gives typed access to forum_item_detail_topic_tag_layout, a layout made of one RoundTextView
 * that serves as both root and tvName. Inflating feeds straight into bind, which checks for null,
 * casts and wraps the view without any id lookup.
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

public final class ForumItemDetailTopicTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvName;

  private ForumItemDetailTopicTagLayoutBinding(@NonNull RoundTextView rootView,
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
  public static ForumItemDetailTopicTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemDetailTopicTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; a given parent only shapes layout parameters until addView
    // runs below.
    View root = inflater.inflate(R.layout.forum_item_detail_topic_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemDetailTopicTagLayoutBinding bind(@NonNull View rootView) {
    // This catches a null root early with a clear message, since the annotation is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException when the root is any other view type. tvName and the root end
    // up as one object.
    RoundTextView tvName = (RoundTextView) rootView;

    return new ForumItemDetailTopicTagLayoutBinding((RoundTextView) rootView, tvName);
  }
}
