/*
 * Binds the five required children of the user_comment_item_parent_layout resource to typed public
 * fields, so callers need no lookups of their own. Both inflate overloads build the view tree and
 * pass it to bind. bind finds every child before it calls the private constructor, so a binding
 * only ever exists with all fields set. getRoot returns the LinearLayout root, which callers place
 * in their own view hierarchy.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.xsb_mine.R;

public final class UserCommentItemParentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentUserCommentId;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final TextView commentUserNameId;

  @NonNull
  public final ImageView commentUserSharedId;

  @NonNull
  public final TextView commentUserTimeId;

  private UserCommentItemParentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentUserCommentId, @NonNull RoundedImageView commentUserFaceId,
      @NonNull TextView commentUserNameId, @NonNull ImageView commentUserSharedId,
      @NonNull TextView commentUserTimeId) {
    this.rootView = rootView;
    this.commentUserCommentId = commentUserCommentId;
    this.commentUserFaceId = commentUserFaceId;
    this.commentUserNameId = commentUserNameId;
    this.commentUserSharedId = commentUserSharedId;
    this.commentUserTimeId = commentUserTimeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCommentItemParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and attaches nothing, so the caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCommentItemParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below, and that call needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.user_comment_item_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UserCommentItemParentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      // id is set before each lookup, so a failed check leaves it naming that child. If the name
      // view is absent, the comment and face lookups succeed, the break leaves id at
      // R.id.comment_user_name_id, and the message carries that resource's name.
      id = R.id.comment_user_comment_id;
      TextView commentUserCommentId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserCommentId == null) {
        break missingId;
      }

      id = R.id.comment_user_face_id;
      RoundedImageView commentUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceId == null) {
        break missingId;
      }

      id = R.id.comment_user_name_id;
      TextView commentUserNameId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserNameId == null) {
        break missingId;
      }

      id = R.id.comment_user_shared_id;
      ImageView commentUserSharedId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserSharedId == null) {
        break missingId;
      }

      id = R.id.comment_user_time_id;
      TextView commentUserTimeId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserTimeId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new UserCommentItemParentLayoutBinding((LinearLayout) rootView, commentUserCommentId,
          commentUserFaceId, commentUserNameId, commentUserSharedId, commentUserTimeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
