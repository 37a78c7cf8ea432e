/*
 * Gives typed references to a detail screen whose root is a ConstraintLayout: a
 * ForumDetailContentView, a countdown FrameLayout, and the root itself again as forumRoot. inflate
 * inflates the layout and passes the root to bind. bind looks up content_view and then
 * flCountdown, throwing with the first missing id. After that it reuses the root by cast instead
 * of a lookup.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.ForumDetailContentView;

public final class FragmentForumDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForumDetailContentView contentView;

  @NonNull
  public final FrameLayout flCountdown;

  /**
   * Refers to the same object as the root field, so changes made through forumRoot and getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout forumRoot;

  private FragmentForumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForumDetailContentView contentView, @NonNull FrameLayout flCountdown,
      @NonNull ConstraintLayout forumRoot) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flCountdown = flCountdown;
    this.forumRoot = forumRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; with attachToParent true it must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_forum_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.content_view;
      ForumDetailContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Looked up only after content_view was found; if both are missing, only content_view is
      // named in the error.
      id = R.id.flCountdown;
      FrameLayout flCountdown = ViewBindings.findChildViewById(rootView, id);
      if (flCountdown == null) {
        break missingId;
      }

      // Needs no null check, since it is rootView itself; a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view error.
      ConstraintLayout forumRoot = (ConstraintLayout) rootView;

      return new FragmentForumDetailBinding((ConstraintLayout) rootView, contentView, flCountdown,
          forumRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
