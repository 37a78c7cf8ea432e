/*
 * Binds a layout whose root is itself a RecyclerView, so bind does no child lookups and cannot
 * fail on a missing id. inflate produces the view and bind wraps it, exposing the same list both
 * through getRoot and as rcvTopic.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormenix.xsb_richEditTex.R;

/**
 * 定义:话题
 */
public final class ForumDetailTopicListLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvTopic;

  private ForumDetailTopicListLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvTopic) {
    this.rootView = rootView;
    this.rcvTopic = rcvTopic;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDetailTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumDetailTopicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Otherwise it is used only for layout
    // params during inflation.
    View root = inflater.inflate(R.layout.forum_detail_topic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumDetailTopicListLayoutBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException carrying the parameter name, before
    // the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RecyclerView rcvTopic = (RecyclerView) rootView;

    return new ForumDetailTopicListLayoutBinding((RecyclerView) rootView, rcvTopic);
  }
}
