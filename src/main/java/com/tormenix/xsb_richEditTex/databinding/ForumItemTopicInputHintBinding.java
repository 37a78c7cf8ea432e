/*
 * Binds the forum_item_topic_input_hint layout, a ConstraintLayout root holding one ImageView and
 * two RoundTextView fields. inflate builds the tree and delegates to bind. bind looks up ivTag,
 * tvCommentCount and tvTitle in that order, stops at the first one absent and turns its id into
 * the exception message.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

/**
 * forum_item_topic_input_hint.xml
 */
public final class ForumItemTopicInputHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundTextView tvCommentCount;

  @NonNull
  public final RoundTextView tvTitle;

  private ForumItemTopicInputHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTag, @NonNull RoundTextView tvCommentCount,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvCommentCount = tvCommentCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemTopicInputHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemTopicInputHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself; the parent
    // only shapes layout params. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_item_topic_input_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemTopicInputHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each null check jump straight to the error path, and on success the
    // return inside the block means the throw is never reached.
    missingId: {
      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      RoundTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ForumItemTopicInputHintBinding((ConstraintLayout) rootView, ivTag, tvCommentCount,
          tvTitle);
    }
    // getResourceName gives the full resource name, of the form package:id/tvTitle when the title
    // is missing, so the message identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
