/*
 * Binds layout_item_vote_question: a ConstraintLayout root holding a question name label, a title
 * input, minus and plus icons and a nested RecyclerView. inflate creates the view tree and bind
 * checks five child IDs in order, throwing with the name of the first absent one, so a returned
 * binding never holds a null field.
 */
package com.tormenix.forum_activity_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.forum_activity_component.R;
import com.tormenix.forum_activity_component.widget.ForumEditText;
import com.tormenix.forum_activity_component.widget.ForumTextView;

public final class LayoutItemVoteQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ForumEditText etInputTitle;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RecyclerView rvSelector;

  @NonNull
  public final ForumTextView tvQuestionName;

  /**
   * Called only from bind, once each of the five children has been found.
   */
  private LayoutItemVoteQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForumEditText etInputTitle, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull RecyclerView rvSelector, @NonNull ForumTextView tvQuestionName) {
    this.rootView = rootView;
    this.etInputTitle = etInputTitle;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.rvSelector = rvSelector;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVoteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; with attachToParent true the view is added through
   * addView, which requires a non-null parent.
   */
  @NonNull
  public static LayoutItemVoteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_vote_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVoteQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first records its ID in id, so a break reports the earliest missing view; e.g.
    // if ivPlus is absent, rvSelector and tvQuestionName are not searched and id stays
    // R.id.ivPlus.
    missingId: {
      id = R.id.etInputTitle;
      ForumEditText etInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInputTitle == null) {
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

      id = R.id.rvSelector;
      // Only the RecyclerView reference is captured here; no adapter or layout manager is set on
      // it.
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = R.id.tvQuestionName;
      ForumTextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails with ClassCastException
      // after all five lookups pass.
      return new LayoutItemVoteQuestionBinding((ConstraintLayout) rootView, etInputTitle, ivMinus,
          ivPlus, rvSelector, tvQuestionName);
    }
    // getResourceName converts the stored integer ID into package:type/entry text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
