/*
 * Holds typed references to the views of the include_forum_likes layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind looks up seven ids in
 * order and throws a NullPointerException naming the first one that is missing; otherwise it
 * returns an instance with all seven fields set.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.tormenix.xsb_richEditTex.R;

public final class IncludeForumLikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RLinearLayout likeLayout;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final View viewLikeLine;

  private IncludeForumLikesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLike,
      @NonNull ImageView ivLike, @NonNull ImageView ivMore, @NonNull RLinearLayout likeLayout,
      @NonNull RecyclerView rvLikes, @NonNull TextView tvLikeCount, @NonNull View viewLikeLine) {
    this.rootView = rootView;
    this.imgLike = imgLike;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.likeLayout = likeLayout;
    this.rvLikes = rvLikes;
    this.tvLikeCount = tvLikeCount;
    this.viewLikeLine = viewLikeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeForumLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeForumLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root even when a
    // parent is given. Attaching happens below only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.include_forum_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only the children of rootView, and rootView must be a ConstraintLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static IncludeForumLikesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still naming that view, so only the first missing one
    // is reported and the rest are skipped.
    missingId: {
      // Resource ids here use snake_case, while the fields are camelCase. A missing iv_more is
      // therefore reported as ":id/iv_more", not as ivMore. viewLikeLine keeps the same spelling
      // in both.
      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RLinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.rv_likes;
      RecyclerView rvLikes = ViewBindings.findChildViewById(rootView, id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.viewLikeLine;
      View viewLikeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeLine == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new IncludeForumLikesBinding((ConstraintLayout) rootView, imgLike, ivLike, ivMore,
          likeLayout, rvLikes, tvLikeCount, viewLikeLine);
    }
    // getResourceName returns the package:id/entry form, which keeps the error message readable
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
