/*
 * Holds a comment dialog layout with a RelativeLayout root and seven children: an ImageView, two
 * LinearLayouts, two EditTexts, a Button and a PageGridView. inflate builds the tree unattached,
 * adds it to the parent if asked, then calls bind. bind looks up every child by ID in a fixed
 * order and throws NullPointerException naming the first ID it cannot find. All fields are final
 * and set once in the private constructor, so instances come only from bind.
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

public final class DjhallCommentDialogLayoutBinding implements ViewBinding {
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
   * Private, so every instance has gone through the ID checks in bind.
   */
  private DjhallCommentDialogLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static DjhallCommentDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break out of this block therefore
    // leaves id set to the view that was missing.
    missingId: {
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

      id = R.id.wzjx_comment_nick_root_id;
      LinearLayout wzjxCommentNickRootId = ViewBindings.findChildViewById(rootView, id);
      if (wzjxCommentNickRootId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order.
      return new DjhallCommentDialogLayoutBinding((RelativeLayout) rootView, changBqId,
          commentDialogRootId, commentEdittextId, commentSendId, vpGridView, wzjxCommentNickId,
          wzjxCommentNickRootId);
    }
    // The resource name of the missing ID makes the error point to the exact view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DjhallCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog layout with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhallCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies the parent's layout params. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.djhall_comment_dialog_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
