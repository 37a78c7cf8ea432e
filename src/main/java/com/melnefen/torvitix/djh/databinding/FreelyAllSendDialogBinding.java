/*
 * Binds the freely_all_send_dialog layout, a ConstraintLayout root with twelve children looked up
 * by id. It also keeps one more reference, sharedRootId, which is the root itself. inflate parses
 * the layout and passes the new view to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one missing; otherwise it hands every view to the private
 * constructor. Because sharedRootId and rootView end up as the same object, getRoot() and
 * sharedRootId refer to one view.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

public final class FreelyAllSendDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final RoundTextView draftsNumId;

  @NonNull
  public final ImageView freelyUserVId;

  @NonNull
  public final LinearLayout fsp;

  @NonNull
  public final LinearLayout fsq;

  @NonNull
  public final LinearLayout fts;

  @NonNull
  public final LinearLayout fwz;

  @NonNull
  public final ImageView jt;

  @NonNull
  public final ImageView listFgId;

  @NonNull
  public final Button sharedCancalId;

  /**
   * The same object as rootView, set by a cast in bind rather than by a lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout sharedRootId;

  @NonNull
  public final RoundTextView userNameId;

  /**
   * Typed as a plain View, so any view type with the id user_root_id passes bind.
   */
  @NonNull
  public final View userRootId;

  /**
   * Called only from bind, with sharedRootId and rootView referring to the same ConstraintLayout.
   */
  private FreelyAllSendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView commentUserFaceId, @NonNull RoundTextView draftsNumId,
      @NonNull ImageView freelyUserVId, @NonNull LinearLayout fsp, @NonNull LinearLayout fsq,
      @NonNull LinearLayout fts, @NonNull LinearLayout fwz, @NonNull ImageView jt,
      @NonNull ImageView listFgId, @NonNull Button sharedCancalId,
      @NonNull ConstraintLayout sharedRootId, @NonNull RoundTextView userNameId,
      @NonNull View userRootId) {
    this.rootView = rootView;
    this.commentUserFaceId = commentUserFaceId;
    this.draftsNumId = draftsNumId;
    this.freelyUserVId = freelyUserVId;
    this.fsp = fsp;
    this.fsq = fsq;
    this.fts = fts;
    this.fwz = fwz;
    this.jt = jt;
    this.listFgId = listFgId;
    this.sharedCancalId = sharedCancalId;
    this.sharedRootId = sharedRootId;
    this.userNameId = userNameId;
    this.userRootId = userRootId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyAllSendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyAllSendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root and not parent. Attaching
    // happens through addView below when requested, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.freely_all_send_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyAllSendDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the order the fields are declared. For example, if jt and user_name_id
    // are both absent, bind breaks at jt and names only jt.
    missingId: {
      id = R.id.comment_user_face_id;
      RoundedImageView commentUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceId == null) {
        break missingId;
      }

      id = R.id.drafts_num_id;
      RoundTextView draftsNumId = ViewBindings.findChildViewById(rootView, id);
      if (draftsNumId == null) {
        break missingId;
      }

      id = R.id.freely_user_v_id;
      ImageView freelyUserVId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVId == null) {
        break missingId;
      }

      id = R.id.fsp;
      LinearLayout fsp = ViewBindings.findChildViewById(rootView, id);
      if (fsp == null) {
        break missingId;
      }

      id = R.id.fsq;
      LinearLayout fsq = ViewBindings.findChildViewById(rootView, id);
      if (fsq == null) {
        break missingId;
      }

      id = R.id.fts;
      LinearLayout fts = ViewBindings.findChildViewById(rootView, id);
      if (fts == null) {
        break missingId;
      }

      id = R.id.fwz;
      LinearLayout fwz = ViewBindings.findChildViewById(rootView, id);
      if (fwz == null) {
        break missingId;
      }

      id = R.id.jt;
      ImageView jt = ViewBindings.findChildViewById(rootView, id);
      if (jt == null) {
        break missingId;
      }

      id = R.id.list_fg_id;
      ImageView listFgId = ViewBindings.findChildViewById(rootView, id);
      if (listFgId == null) {
        break missingId;
      }

      id = R.id.shared_cancal_id;
      Button sharedCancalId = ViewBindings.findChildViewById(rootView, id);
      if (sharedCancalId == null) {
        break missingId;
      }

      // No id lookup here: the root is cast directly, so this step cannot break out. A root that
      // is not a ConstraintLayout throws ClassCastException here, before user_name_id is checked.
      ConstraintLayout sharedRootId = (ConstraintLayout) rootView;

      id = R.id.user_name_id;
      RoundTextView userNameId = ViewBindings.findChildViewById(rootView, id);
      if (userNameId == null) {
        break missingId;
      }

      id = R.id.user_root_id;
      View userRootId = ViewBindings.findChildViewById(rootView, id);
      if (userRootId == null) {
        break missingId;
      }

      // This cast of rootView matches the one above, so the first and sharedRootId arguments are
      // one view.
      return new FreelyAllSendDialogBinding((ConstraintLayout) rootView, commentUserFaceId,
          draftsNumId, freelyUserVId, fsp, fsq, fts, fwz, jt, listFgId, sharedCancalId,
          sharedRootId, userNameId, userRootId);
    }
    // Gets the resource name of the failing id and appends it to the fixed message, for example
    // ending in id/jt when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
