/*
 * Binds a RelativeLayout-rooted dialog view tree to its seven child views. inflate builds the tree
 * from the dialog layout resource and calls bind. bind looks up the seven children in field order
 * and either passes them all to the private constructor or throws naming the first id it could not
 * find. The instance holds only final references into that tree, so the views themselves are the
 * only state it shares with callers.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.PageGridView;

/**
 * Holds the views of melnefen_comment_dialog_layout: two text fields, a send button, a PageGridView,
 * an icon and two LinearLayout containers, all required.
 */
public final class MelnefenCommentDialogLayoutBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so bind casts the root to that type and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView changBqId;

  @NonNull
  public final LinearLayout commentDialogRootId;

  @NonNull
  public final EditText commentEdittextId;

  @NonNull
  public final Button commentSendId;

  @NonNull
  public final PageGridView vpGridView;

  @NonNull
  public final EditText wzjxCommentNickId;

  @NonNull
  public final LinearLayout wzjxCommentNickRootId;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private MelnefenCommentDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView changBqId, @NonNull LinearLayout commentDialogRootId,
      @NonNull EditText commentEdittextId, @NonNull Button commentSendId,
      @NonNull PageGridView vpGridView, @NonNull EditText wzjxCommentNickId,
      @NonNull LinearLayout wzjxCommentNickRootId) {
    this.rootView = rootView;
    this.changBqId = changBqId;
    this.commentDialogRootId = commentDialogRootId;
    this.commentEdittextId = commentEdittextId;
    this.commentSendId = commentSendId;
    this.vpGridView = vpGridView;
    this.wzjxCommentNickId = wzjxCommentNickId;
    this.wzjxCommentNickRootId = wzjxCommentNickRootId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's own root for bind; attaching to parent,
    // which must then be non-null, is done separately.
    View root = inflater.inflate(R.layout.melnefen_comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenCommentDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Seven lookups follow, one per child; the first null one ends the block with its id kept in
      // id.
      id = R.id.chang_bq_id;
      ImageView changBqId = ViewBindings.findChildViewById(rootView, id);
      if (changBqId == null) {
        break missingId;
      }

      id = R.id.comment_dialog_root_id;
      LinearLayout commentDialogRootId = ViewBindings.findChildViewById(rootView, id);
      if (commentDialogRootId == null) {
        break missingId;
      }

      id = R.id.comment_edittext_id;
      EditText commentEdittextId = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittextId == null) {
        break missingId;
      }

      id = R.id.comment_send_id;
      Button commentSendId = ViewBindings.findChildViewById(rootView, id);
      if (commentSendId == null) {
        break missingId;
      }

      id = R.id.vp_grid_view;
      PageGridView vpGridView = ViewBindings.findChildViewById(rootView, id);
      if (vpGridView == null) {
        break missingId;
      }

      id = R.id.wzjx_comment_nick_id;
      EditText wzjxCommentNickId = ViewBindings.findChildViewById(rootView, id);
      if (wzjxCommentNickId == null) {
        break missingId;
      }

      // The nick container is checked after the nick field itself, so if both are missing only
      // wzjx_comment_nick_id is named.
      id = R.id.wzjx_comment_nick_root_id;
      LinearLayout wzjxCommentNickRootId = ViewBindings.findChildViewById(rootView, id);
      if (wzjxCommentNickRootId == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even though
      // every lookup succeeded.
      return new MelnefenCommentDialogLayoutBinding((RelativeLayout) rootView, changBqId,
          commentDialogRootId, commentEdittextId, commentSendId, vpGridView, wzjxCommentNickId,
          wzjxCommentNickRootId);
    }
    // getResourceName turns the integer id into text such as package:id/vp_grid_view for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
