/*
 * Binds fragment_forum_vote, rooted at a NestedScrollView, giving typed access to start and end
 * containers, a divider, a title input, a RecyclerView of questions and two time labels. inflate
 * produces the tree and passes it to bind, which finds seven children in order and throws on the
 * first missing one, so each field of a returned instance is non-null.
 */
package com.tormenix.forum_activity_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.forum_activity_component.R;
import com.tormenix.forum_activity_component.widget.ForumEditText;
import com.tormenix.forum_activity_component.widget.ForumTextView;

public final class FragmentForumVoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final View divider;

  @NonNull
  public final ForumEditText inputTitle;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final ForumTextView tvEndTime;

  @NonNull
  public final ForumTextView tvStartTime;

  /**
   * Reached only through bind, after all seven lookups have succeeded.
   */
  private FragmentForumVoteBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clEnd, @NonNull ConstraintLayout clStart, @NonNull View divider,
      @NonNull ForumEditText inputTitle, @NonNull RecyclerView rvQuestions,
      @NonNull ForumTextView tvEndTime, @NonNull ForumTextView tvStartTime) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.clStart = clStart;
    this.divider = divider;
    this.inputTitle = inputTitle;
    this.rvQuestions = rvQuestions;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the root as a NestedScrollView, the type bind cast it to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attachment happens afterwards
   * through addView, and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static FragmentForumVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forum_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each search id is set to the target, so breaking out leaves the missing ID in id;
    // e.g. with no rvQuestions view, id ends as R.id.rvQuestions and tvEndTime and tvStartTime are
    // never searched.
    missingId: {
      id = R.id.clEnd;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.clStart;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      ForumEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      // Only the RecyclerView reference is captured; bind sets no adapter or layout manager on it.
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      ForumTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      ForumTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout rooted in another type throws
      // ClassCastException here.
      return new FragmentForumVoteBinding((NestedScrollView) rootView, clEnd, clStart, divider,
          inputTitle, rvQuestions, tvEndTime, tvStartTime);
    }
    // A lookup failure surfaces as a NullPointerException whose message ends with the resource
    // name, e.g. one ending in id/rvQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
