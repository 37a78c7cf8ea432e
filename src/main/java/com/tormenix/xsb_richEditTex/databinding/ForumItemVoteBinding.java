/*
 * Binds the forum_item_vote layout: a ConstraintLayout root with two ImageView children, ivVote
 * and ivVoteDelete. inflate creates the tree and calls bind, which requires both children to be
 * present and otherwise throws with the resource name of the missing id.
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

/**
 * forum_item_vote.xml
 */
public final class ForumItemVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final ImageView ivVoteDelete;

  /**
   * Private, so instances come only from bind, after both views were found non-null.
   */
  private ForumItemVoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVote,
      @NonNull ImageView ivVoteDelete) {
    this.rootView = rootView;
    this.ivVote = ivVote;
    this.ivVoteDelete = ivVoteDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_item_vote, parent, false);
    // The root is added only when asked, and then the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivVote;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      // Reached only when ivVote was found, so if both views are absent the error names ivVote,
      // not ivVoteDelete.
      id = R.id.ivVoteDelete;
      ImageView ivVoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteDelete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ForumItemVoteBinding((ConstraintLayout) rootView, ivVote, ivVoteDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
