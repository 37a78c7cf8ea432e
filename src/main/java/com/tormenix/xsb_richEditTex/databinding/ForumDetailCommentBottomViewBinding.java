/*
 * Binds the comment bar of a LinearLayout-rooted layout, which has two containers, two menu icons
 * and two counter texts, to final fields. The inflate overloads inflate the layout and delegate to
 * bind, which finds the six children in order. bind builds the instance only if all of them exist
 * and fails on the first one missing.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumDetailCommentBottomViewBinding implements ViewBinding {
  /**
   * Top LinearLayout of the bar, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flComment;

  @NonNull
  public final ConstraintLayout lyCommentNum;

  @NonNull
  public final ImageView menuFavorite;

  @NonNull
  public final ImageView menuPrised;

  @NonNull
  public final RoundTextView tvComment;

  @NonNull
  public final RoundTextView tvLikeNum;

  /**
   * Private; bind supplies every argument after finding it.
   */
  private ForumDetailCommentBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flComment, @NonNull ConstraintLayout lyCommentNum,
      @NonNull ImageView menuFavorite, @NonNull ImageView menuPrised,
      @NonNull RoundTextView tvComment, @NonNull RoundTextView tvLikeNum) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.lyCommentNum = lyCommentNum;
    this.menuFavorite = menuFavorite;
    this.menuPrised = menuPrised;
    this.tvComment = tvComment;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumDetailCommentBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. The actual attach is a separate
   * addView, done only when attachToParent is true and needing a non-null parent then.
   */
  @NonNull
  public static ForumDetailCommentBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_detail_comment_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The declared variable type fixes what each child must be: a view under fl_comment that is not
   * a RelativeLayout, or one under ly_comment_num that is not a ConstraintLayout, fails with
   * ClassCastException at its assignment, not with the missing-view error.
   */
  @NonNull
  public static ForumDetailCommentBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so any break leaves the id of the failed lookup
    // in id.
    missingId: {
      id = R.id.fl_comment;
      RelativeLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.ly_comment_num;
      ConstraintLayout lyCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (lyCommentNum == null) {
        break missingId;
      }

      id = R.id.menu_favorite;
      ImageView menuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.menu_prised;
      ImageView menuPrised = ViewBindings.findChildViewById(rootView, id);
      if (menuPrised == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      RoundTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      RoundTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView must be a LinearLayout for this cast.
      return new ForumDetailCommentBottomViewBinding((LinearLayout) rootView, flComment,
          lyCommentNum, menuFavorite, menuPrised, tvComment, tvLikeNum);
    }
    // Reports the first missing child by resource name. If only tv_like_num is absent, all five
    // earlier lookups pass and the message ends in ":id/tv_like_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
