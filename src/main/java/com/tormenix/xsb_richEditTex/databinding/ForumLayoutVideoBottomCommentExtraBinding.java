/*
 * Binds the forum_layout_video_bottom_comment_extra layout, a ConstraintLayout root with four
 * ImgTextLayout children and one RoundTextView. inflate creates the tree and calls bind, which
 * fetches forumCivCollection, forumCivShare, forumItlComment, forumItlZan and forumRtvVideoComment
 * by id in that order. Only when all five are found does it build the binding; the first absent
 * one ends the search, and its resource name goes into the thrown exception. Callers then read the
 * public final fields directly.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;

/**
 * forum_layout_video_bottom_comment_extra.xml
 */
public final class ForumLayoutVideoBottomCommentExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImgTextLayout forumCivCollection;

  @NonNull
  public final ImgTextLayout forumCivShare;

  @NonNull
  public final ImgTextLayout forumItlComment;

  @NonNull
  public final ImgTextLayout forumItlZan;

  @NonNull
  public final RoundTextView forumRtvVideoComment;

  /**
   * Private; bind is the one place that creates an instance, and it passes only non-null views.
   */
  private ForumLayoutVideoBottomCommentExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImgTextLayout forumCivCollection, @NonNull ImgTextLayout forumCivShare,
      @NonNull ImgTextLayout forumItlComment, @NonNull ImgTextLayout forumItlZan,
      @NonNull RoundTextView forumRtvVideoComment) {
    this.rootView = rootView;
    this.forumCivCollection = forumCivCollection;
    this.forumCivShare = forumCivShare;
    this.forumItlComment = forumItlComment;
    this.forumItlZan = forumItlZan;
    this.forumRtvVideoComment = forumRtvVideoComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumLayoutVideoBottomCommentExtraBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumLayoutVideoBottomCommentExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent, if any, still supplies
    // layout params. addView below attaches only on request and fails with a NullPointerException
    // if the parent is null.
    View root = inflater.inflate(R.layout.forum_layout_video_bottom_comment_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumLayoutVideoBottomCommentExtraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so when a check breaks out, the code after the block reads
    // the id of the missing view; with forumItlZan absent, for example, the message ends in
    // id/forumItlZan.
    missingId: {
      id = R.id.forumCivCollection;
      ImgTextLayout forumCivCollection = ViewBindings.findChildViewById(rootView, id);
      if (forumCivCollection == null) {
        break missingId;
      }

      id = R.id.forumCivShare;
      ImgTextLayout forumCivShare = ViewBindings.findChildViewById(rootView, id);
      if (forumCivShare == null) {
        break missingId;
      }

      id = R.id.forumItlComment;
      ImgTextLayout forumItlComment = ViewBindings.findChildViewById(rootView, id);
      if (forumItlComment == null) {
        break missingId;
      }

      id = R.id.forumItlZan;
      ImgTextLayout forumItlZan = ViewBindings.findChildViewById(rootView, id);
      if (forumItlZan == null) {
        break missingId;
      }

      id = R.id.forumRtvVideoComment;
      RoundTextView forumRtvVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (forumRtvVideoComment == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ForumLayoutVideoBottomCommentExtraBinding((ConstraintLayout) rootView,
          forumCivCollection, forumCivShare, forumItlComment, forumItlZan, forumRtvVideoComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
