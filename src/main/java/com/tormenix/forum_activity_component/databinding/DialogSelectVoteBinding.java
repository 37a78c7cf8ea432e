/*
 * Binds the dialog_select_vote layout: a root ConstraintLayout holding PK and vote button
 * containers, their icons and labels, a close icon and two title texts. inflate builds the view
 * tree and hands it to bind, which looks up nine children in a fixed order and throws on the first
 * absent one. The root itself is exposed twice, through getRoot and as clSelectVote.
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
import com.tormenix.forum_activity_component.widget.ForumTextView;

public final class DialogSelectVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtnPK;

  @NonNull
  public final ConstraintLayout clBtnVote;

  @NonNull
  public final ConstraintLayout clSelectVote;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPK;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final ForumTextView tvPK;

  @NonNull
  public final ForumTextView tvTitle;

  @NonNull
  public final ForumTextView tvTitleHint;

  @NonNull
  public final ForumTextView tvVote;

  /**
   * bind has checked every argument for null before this runs; rootView and clSelectVote receive
   * the same object.
   */
  private DialogSelectVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtnPK, @NonNull ConstraintLayout clBtnVote,
      @NonNull ConstraintLayout clSelectVote, @NonNull ImageView ivClose,
      @NonNull ImageView ivPK, @NonNull ImageView ivVote, @NonNull ForumTextView tvPK,
      @NonNull ForumTextView tvTitle, @NonNull ForumTextView tvTitleHint,
      @NonNull ForumTextView tvVote) {
    this.rootView = rootView;
    this.clBtnPK = clBtnPK;
    this.clBtnVote = clBtnVote;
    this.clSelectVote = clSelectVote;
    this.ivClose = ivClose;
    this.ivPK = ivPK;
    this.ivVote = ivVote;
    this.tvPK = tvPK;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the inflater uses parent only for layout params; addView attaches
   * the view only on request, which needs a non-null parent.
   */
  @NonNull
  public static DialogSelectVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and id is overwritten before each, so a break leaves it on the
    // first missing view; e.g. if ivPK is absent, ivVote and the later views are never searched
    // and the message names ivPK.
    missingId: {
      id = R.id.clBtnPK;
      // findChildViewById searches only below the root, and its generic result is cast on
      // assignment, so a view with this ID but another class throws ClassCastException rather than
      // breaking out.
      ConstraintLayout clBtnPK = ViewBindings.findChildViewById(rootView, id);
      if (clBtnPK == null) {
        break missingId;
      }

      id = R.id.clBtnVote;
      ConstraintLayout clBtnVote = ViewBindings.findChildViewById(rootView, id);
      if (clBtnVote == null) {
        break missingId;
      }

      // The root is not one of its own children, so the child search could not return it; it is
      // taken by cast, with no ID lookup and no null test.
      ConstraintLayout clSelectVote = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPK;
      ImageView ivPK = ViewBindings.findChildViewById(rootView, id);
      if (ivPK == null) {
        break missingId;
      }

      id = R.id.ivVote;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.tvPK;
      ForumTextView tvPK = ViewBindings.findChildViewById(rootView, id);
      if (tvPK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ForumTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleHint;
      ForumTextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.tvVote;
      ForumTextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      return new DialogSelectVoteBinding((ConstraintLayout) rootView, clBtnPK, clBtnVote,
          clSelectVote, ivClose, ivPK, ivVote, tvPK, tvTitle, tvTitleHint, tvVote);
    }
    // getResourceName gives a package:type/entry string such as one ending in id/ivPK, which
    // becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
