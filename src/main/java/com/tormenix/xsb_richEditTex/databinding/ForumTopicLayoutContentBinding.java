/*
 * Gives typed references to a tag chip layout whose root is a FrameLayout: a delete icon, a text
 * view and the root again under its own field name. inflate inflates the layout and hands the root
 * to bind. bind looks up the two child ids and throws on the first missing one. It does not look
 * up the root's own id; it casts the root instead.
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
import com.pribevan.view.RoundTextView;

public final class ForumTopicLayoutContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeleteTag;

  /**
   * The same object as the root returned by getRoot, reached under a second name.
   */
  @NonNull
  public final FrameLayout llTags;

  @NonNull
  public final RoundTextView tvTags;

  private ForumTopicLayoutContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDeleteTag, @NonNull FrameLayout llTags, @NonNull RoundTextView tvTags) {
    this.rootView = rootView;
    this.ivDeleteTag = ivDeleteTag;
    this.llTags = llTags;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumTopicLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumTopicLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_topic_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumTopicLayoutContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.iv_delete_tag;
      ImageView ivDeleteTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTag == null) {
        break missingId;
      }

      // The root's own id is not searched for because lookups cover only views below it; the cast
      // simply reuses rootView. No id is assigned here, so a failure after this step still reports
      // tv_tags.
      FrameLayout llTags = (FrameLayout) rootView;

      id = R.id.tv_tags;
      RoundTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The root is cast twice, once for the root field and once earlier for llTags, so both
      // fields hold the same FrameLayout.
      return new ForumTopicLayoutContentBinding((FrameLayout) rootView, ivDeleteTag, llTags,
          tvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
