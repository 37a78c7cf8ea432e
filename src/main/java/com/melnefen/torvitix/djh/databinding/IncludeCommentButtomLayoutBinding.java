/*
 * Gives typed access to a layout whose root is a LinearLayout and which holds thirteen required
 * children: click containers, count text views and several ImageViews. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind finds each child by id, stops at
 * the first one that is absent, and otherwise calls the private constructor, so every field of a
 * returned object is non-null. The fields are final, so an instance is a fixed set of references
 * into one tree.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class IncludeCommentButtomLayoutBinding implements ViewBinding {
  /**
   * Same object as commentRootId; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentClickId;

  @NonNull
  public final RoundTextView commentCountId;

  @NonNull
  public final LinearLayout commentFxId;

  @NonNull
  public final LinearLayout commentNumberClickId;

  /**
   * Filled from the root view itself, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout commentRootId;

  @NonNull
  public final ImageView commentScIconId;

  @NonNull
  public final LinearLayout commentScId;

  /**
   * The only container field typed RelativeLayout, so the element under this id must be a
   * RelativeLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout commentZanId;

  @NonNull
  public final ImageView commentZanImgId;

  @NonNull
  public final ImageView detailCommetMsgId;

  @NonNull
  public final RoundTextView likeCountId;

  @NonNull
  public final RoundTextView sharedCountId;

  @NonNull
  public final ImageView sharedFriend;

  @NonNull
  public final ImageView sharedWeixin;

  /**
   * Only bind calls this, after checking each child; the constructor does nothing beyond storing
   * the references.
   */
  private IncludeCommentButtomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentClickId, @NonNull RoundTextView commentCountId,
      @NonNull LinearLayout commentFxId, @NonNull LinearLayout commentNumberClickId,
      @NonNull LinearLayout commentRootId, @NonNull ImageView commentScIconId,
      @NonNull LinearLayout commentScId, @NonNull RelativeLayout commentZanId,
      @NonNull ImageView commentZanImgId, @NonNull ImageView detailCommetMsgId,
      @NonNull RoundTextView likeCountId, @NonNull RoundTextView sharedCountId,
      @NonNull ImageView sharedFriend, @NonNull ImageView sharedWeixin) {
    this.rootView = rootView;
    this.commentClickId = commentClickId;
    this.commentCountId = commentCountId;
    this.commentFxId = commentFxId;
    this.commentNumberClickId = commentNumberClickId;
    this.commentRootId = commentRootId;
    this.commentScIconId = commentScIconId;
    this.commentScId = commentScId;
    this.commentZanId = commentZanId;
    this.commentZanImgId = commentZanImgId;
    this.detailCommetMsgId = detailCommetMsgId;
    this.likeCountId = likeCountId;
    this.sharedCountId = sharedCountId;
    this.sharedFriend = sharedFriend;
    this.sharedWeixin = sharedWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so root layout_ attributes are not resolved against one and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static IncludeCommentButtomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach false, and the root is added by addView only when attachToParent
   * is set. That flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static IncludeCommentButtomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_comment_buttom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and breaks out of the labelled block on null, so the error path
   * always names the first child that is missing. Example: with comment_fx_id absent, the first
   * two lookups pass, id becomes the fx id, and the thrown message carries that resource name; the
   * later ids are never checked.
   */
  @NonNull
  public static IncludeCommentButtomLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still readable after the break.
    int id;
    missingId: {
      id = R.id.comment_click_id;
      LinearLayout commentClickId = ViewBindings.findChildViewById(rootView, id);
      if (commentClickId == null) {
        break missingId;
      }

      id = R.id.comment_count_id;
      RoundTextView commentCountId = ViewBindings.findChildViewById(rootView, id);
      if (commentCountId == null) {
        break missingId;
      }

      id = R.id.comment_fx_id;
      LinearLayout commentFxId = ViewBindings.findChildViewById(rootView, id);
      if (commentFxId == null) {
        break missingId;
      }

      id = R.id.comment_number_click_id;
      LinearLayout commentNumberClickId = ViewBindings.findChildViewById(rootView, id);
      if (commentNumberClickId == null) {
        break missingId;
      }

      // Uses the root rather than a search; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout commentRootId = (LinearLayout) rootView;

      id = R.id.comment_sc_icon_id;
      ImageView commentScIconId = ViewBindings.findChildViewById(rootView, id);
      if (commentScIconId == null) {
        break missingId;
      }

      id = R.id.comment_sc_id;
      LinearLayout commentScId = ViewBindings.findChildViewById(rootView, id);
      if (commentScId == null) {
        break missingId;
      }

      id = R.id.comment_zan_id;
      RelativeLayout commentZanId = ViewBindings.findChildViewById(rootView, id);
      if (commentZanId == null) {
        break missingId;
      }

      id = R.id.comment_zan_img_id;
      ImageView commentZanImgId = ViewBindings.findChildViewById(rootView, id);
      if (commentZanImgId == null) {
        break missingId;
      }

      id = R.id.detail_commet_msg_id;
      ImageView detailCommetMsgId = ViewBindings.findChildViewById(rootView, id);
      if (detailCommetMsgId == null) {
        break missingId;
      }

      id = R.id.like_count_id;
      RoundTextView likeCountId = ViewBindings.findChildViewById(rootView, id);
      if (likeCountId == null) {
        break missingId;
      }

      id = R.id.shared_count_id;
      RoundTextView sharedCountId = ViewBindings.findChildViewById(rootView, id);
      if (sharedCountId == null) {
        break missingId;
      }

      id = R.id.shared_friend;
      ImageView sharedFriend = ViewBindings.findChildViewById(rootView, id);
      if (sharedFriend == null) {
        break missingId;
      }

      id = R.id.shared_weixin;
      ImageView sharedWeixin = ViewBindings.findChildViewById(rootView, id);
      if (sharedWeixin == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found their views.
      return new IncludeCommentButtomLayoutBinding((LinearLayout) rootView, commentClickId,
          commentCountId, commentFxId, commentNumberClickId, commentRootId, commentScIconId,
          commentScId, commentZanId, commentZanImgId, detailCommetMsgId, likeCountId,
          sharedCountId, sharedFriend, sharedWeixin);
    }
    // Converts the failing numeric id to its package:type/name string so the exception shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
