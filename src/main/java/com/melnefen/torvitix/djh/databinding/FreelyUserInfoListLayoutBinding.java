/*
 * Binds the header row in freely_user_info_list_layout, whose RelativeLayout root carries a face
 * image, name, time, follow text and several icon views. inflate creates the tree and optionally
 * attaches it, then bind resolves the children one by one and throws at the first missing id. One
 * field, topicTopRootId, is not looked up at all: bind fills it from the root view itself. As a
 * result, getRoot() and topicTopRootId return the same object.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.RoundTextView;

/**
 * Every public field is set once in the private constructor, and bind only calls that constructor
 * after all its lookups have passed.
 */
public final class FreelyUserInfoListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  @NonNull
  public final ImageView deleteId;

  @NonNull
  public final RelativeLayout faceRootId;

  @NonNull
  public final RoundTextView flowId;

  @NonNull
  public final ImageView freelyUserVId;

  @NonNull
  public final ImageView moreId;

  @NonNull
  public final RoundTextView timeId;

  /**
   * Holds the same view as getRoot(), because the layout's root carries this id.
   */
  @NonNull
  public final RelativeLayout topicTopRootId;

  @NonNull
  public final RoundTextView uNameId;

  @NonNull
  public final ImageView zdId;

  private FreelyUserInfoListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView commentUserFaceId, @NonNull ImageView deleteId,
      @NonNull RelativeLayout faceRootId, @NonNull RoundTextView flowId,
      @NonNull ImageView freelyUserVId, @NonNull ImageView moreId, @NonNull RoundTextView timeId,
      @NonNull RelativeLayout topicTopRootId, @NonNull RoundTextView uNameId,
      @NonNull ImageView zdId) {
    this.rootView = rootView;
    this.commentUserFaceId = commentUserFaceId;
    this.deleteId = deleteId;
    this.faceRootId = faceRootId;
    this.flowId = flowId;
    this.freelyUserVId = freelyUserVId;
    this.moreId = moreId;
    this.timeId = timeId;
    this.topicTopRootId = topicTopRootId;
    this.uNameId = uNameId;
    this.zdId = zdId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyUserInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyUserInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.freely_user_info_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyUserInfoListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The order is comment_user_face_id, delete_id, face_root_id, flow_id, freely_user_v_id,
    // more_id, time_id, u_name_id, then zd_id. A missing u_name_id exits with id = R.id.u_name_id
    // after the seven earlier lookups have passed.
    missingId: {
      id = R.id.comment_user_face_id;
      // findChildViewById looks only among descendants of rootView and returns null when the id is
      // absent.
      RoundedImageView commentUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceId == null) {
        break missingId;
      }

      id = R.id.delete_id;
      ImageView deleteId = ViewBindings.findChildViewById(rootView, id);
      if (deleteId == null) {
        break missingId;
      }

      id = R.id.face_root_id;
      RelativeLayout faceRootId = ViewBindings.findChildViewById(rootView, id);
      if (faceRootId == null) {
        break missingId;
      }

      id = R.id.flow_id;
      RoundTextView flowId = ViewBindings.findChildViewById(rootView, id);
      if (flowId == null) {
        break missingId;
      }

      id = R.id.freely_user_v_id;
      ImageView freelyUserVId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVId == null) {
        break missingId;
      }

      id = R.id.more_id;
      ImageView moreId = ViewBindings.findChildViewById(rootView, id);
      if (moreId == null) {
        break missingId;
      }

      id = R.id.time_id;
      RoundTextView timeId = ViewBindings.findChildViewById(rootView, id);
      if (timeId == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because findChildViewById does not
      // match rootView itself. No id is recorded for this step, since it cannot fail by lookup.
      RelativeLayout topicTopRootId = (RelativeLayout) rootView;

      id = R.id.u_name_id;
      RoundTextView uNameId = ViewBindings.findChildViewById(rootView, id);
      if (uNameId == null) {
        break missingId;
      }

      id = R.id.zd_id;
      ImageView zdId = ViewBindings.findChildViewById(rootView, id);
      if (zdId == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts throw ClassCastException if
      // the root is not a RelativeLayout.
      return new FreelyUserInfoListLayoutBinding((RelativeLayout) rootView, commentUserFaceId,
          deleteId, faceRootId, flowId, freelyUserVId, moreId, timeId, topicTopRootId, uNameId,
          zdId);
    }
    // Gives the full resource name of the recorded id, so the exception names the first child view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
