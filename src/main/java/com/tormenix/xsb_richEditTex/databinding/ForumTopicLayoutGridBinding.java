/*
 * Binds the forum_topic_layout_grid layout: a FrameLayout root holding the RecyclerView rvList.
 * Inflating always ends in bind, which looks up rvList under the root and fails fast when it is
 * absent, so a built binding never holds a null list.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tormenix.xsb_richEditTex.R;

public final class ForumTopicLayoutGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private ForumTopicLayoutGridBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumTopicLayoutGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumTopicLayoutGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the FrameLayout rather than the
    // parent, then added to the parent by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.forum_topic_layout_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumTopicLayoutGridBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants for the id; a layout that drops or renames
    // rvList makes this null.
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
    if (rvList == null) {
      // The message carries the full resource name of the missing id, read from the root view's
      // resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rvList)));
    }
    return new ForumTopicLayoutGridBinding((FrameLayout) rootView, rvList);
  }
}
