/*
 * Binds the activity_forum_like layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up flContent and throws NullPointerException naming the id if it
 * is missing. The root must be a FrameLayout, since bind casts it.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tormenix.xsb_richEditTex.R;

public final class ActivityForumLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityForumLikeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the layout's root the parent's layout params.
    // Adding the view afterwards keeps root as the inflated layout, which bind expects.
    View root = inflater.inflate(R.layout.activity_forum_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumLikeBinding bind(@NonNull View rootView) {
    FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.flContent);
    if (flContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.flContent)));
    }
    return new ActivityForumLikeBinding((FrameLayout) rootView, flContent);
  }
}
