/*
 * Wraps the forum_layout_input_hint layout, whose root view is itself the RecyclerView. rootView
 * and rvInputHint are therefore the same object, and getRoot returns that list.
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
 * forum_layout_input_hint.xml
 */
public final class ForumLayoutInputHintBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvInputHint;

  private ForumLayoutInputHintBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvInputHint) {
    this.rootView = rootView;
    this.rvInputHint = rvInputHint;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumLayoutInputHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumLayoutInputHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_layout_input_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumLayoutInputHintBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast without error and be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast directly, and a root that is not a
    // RecyclerView throws a ClassCastException.
    RecyclerView rvInputHint = (RecyclerView) rootView;

    return new ForumLayoutInputHintBinding((RecyclerView) rootView, rvInputHint);
  }
}
