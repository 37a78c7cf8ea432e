/*
 * Binds activity_forum_video_tab, a FrameLayout root holding one FrameLayout field, flVideoParent.
 * inflate builds the tree and passes it to bind, which either returns the binding or throws
 * NullPointerException with the missing id's resource name.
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

public final class ActivityForumVideoTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideoParent;

  private ActivityForumVideoTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVideoParent) {
    this.rootView = rootView;
    this.flVideoParent = flVideoParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumVideoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is added afterwards, so root stays the
    // inflated layout.
    View root = inflater.inflate(R.layout.activity_forum_video_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumVideoTabBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path, with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.flVideoParent;
      FrameLayout flVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoParent == null) {
        break missingId;
      }

      return new ActivityForumVideoTabBinding((FrameLayout) rootView, flVideoParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
