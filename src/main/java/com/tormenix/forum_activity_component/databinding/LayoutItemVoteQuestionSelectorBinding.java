/*
 * Binds layout_item_vote_question_selector: a ConstraintLayout root holding a selector input,
 * minus and plus icons and two selector labels. inflate builds the tree and bind resolves five
 * child IDs in a fixed order, throwing on the first one it cannot find, so every field of a
 * returned binding is non-null.
 */
package com.tormenix.forum_activity_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.forum_activity_component.R;
import com.tormenix.forum_activity_component.widget.ForumEditText;
import com.tormenix.forum_activity_component.widget.ForumTextView;

public final class LayoutItemVoteQuestionSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForumEditText etQuestionSelector;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ForumTextView tvQuestionSelector;

  @NonNull
  public final ForumTextView tvQuestionSelectorName;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private LayoutItemVoteQuestionSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForumEditText etQuestionSelector, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ForumTextView tvQuestionSelector,
      @NonNull ForumTextView tvQuestionSelectorName) {
    this.rootView = rootView;
    this.etQuestionSelector = etQuestionSelector;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvQuestionSelector = tvQuestionSelector;
    this.tvQuestionSelectorName = tvQuestionSelectorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVoteQuestionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so parent contributes layout params only; addView attaches
   * the view afterwards when asked, and a null parent with attachToParent true fails there.
   */
  @NonNull
  public static LayoutItemVoteQuestionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_vote_question_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVoteQuestionSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so the break leaves the ID that failed; e.g. a missing
    // tvQuestionSelector leaves id as R.id.tvQuestionSelector, and tvQuestionSelectorName is never
    // looked up.
    missingId: {
      id = R.id.etQuestionSelector;
      // findChildViewById searches only beneath rootView, and its generic result is cast on
      // assignment, so a view with this ID but another class throws ClassCastException instead of
      // breaking out.
      ForumEditText etQuestionSelector = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionSelector == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvQuestionSelector;
      ForumTextView tvQuestionSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSelector == null) {
        break missingId;
      }

      id = R.id.tvQuestionSelectorName;
      ForumTextView tvQuestionSelectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSelectorName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws, after every child lookup
      // has succeeded.
      return new LayoutItemVoteQuestionSelectorBinding((ConstraintLayout) rootView,
          etQuestionSelector, ivMinus, ivPlus, tvQuestionSelector, tvQuestionSelectorName);
    }
    // The message carries the resource name, of the form package:id/entry, of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
