/*
 * Holds typed references to the views in the vh_follow_fans layout: two RoundTextViews for the
 * remark and the name, a follow button, and a CardView wrapping an ImageView for the head picture.
 * The inflate overloads create the view and call bind. bind resolves the five ids one after
 * another and fails at the first one that is missing. A holder that keeps this binding can fill
 * the name and remark, load the picture into vfFollowHeadIv, and set click handling on
 * vfFollowButtonRv without repeating lookups.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

/**
 *        关注、粉丝 item
 *
 */
public final class VhFollowFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView userFollowItemRemarkId;

  @NonNull
  public final RoundTextView vfFollowButtonRv;

  @NonNull
  public final CardView vfFollowHeadCv;

  @NonNull
  public final ImageView vfFollowHeadIv;

  @NonNull
  public final RoundTextView vfFollowNameRv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private VhFollowFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView userFollowItemRemarkId, @NonNull RoundTextView vfFollowButtonRv,
      @NonNull CardView vfFollowHeadCv, @NonNull ImageView vfFollowHeadIv,
      @NonNull RoundTextView vfFollowNameRv) {
    this.rootView = rootView;
    this.userFollowItemRemarkId = userFollowItemRemarkId;
    this.vfFollowButtonRv = vfFollowButtonRv;
    this.vfFollowHeadCv = vfFollowHeadCv;
    this.vfFollowHeadIv = vfFollowHeadIv;
    this.vfFollowNameRv = vfFollowNameRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFollowFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFollowFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it even when attachToParent is
    // false, which keeps item sizing correct inside a list.
    View root = inflater.inflate(R.layout.vh_follow_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFollowFansBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the failure path knows which view was missing.
    missingId: {
      id = R.id.user_follow_item_remark_id;
      RoundTextView userFollowItemRemarkId = ViewBindings.findChildViewById(rootView, id);
      if (userFollowItemRemarkId == null) {
        break missingId;
      }

      id = R.id.vf_follow_button_rv;
      RoundTextView vfFollowButtonRv = ViewBindings.findChildViewById(rootView, id);
      if (vfFollowButtonRv == null) {
        break missingId;
      }

      // The card and the image inside it are looked up separately from the root, and both ids must
      // exist somewhere below it.
      id = R.id.vf_follow_head_cv;
      CardView vfFollowHeadCv = ViewBindings.findChildViewById(rootView, id);
      if (vfFollowHeadCv == null) {
        break missingId;
      }

      id = R.id.vf_follow_head_iv;
      ImageView vfFollowHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (vfFollowHeadIv == null) {
        break missingId;
      }

      id = R.id.vf_follow_name_rv;
      RoundTextView vfFollowNameRv = ViewBindings.findChildViewById(rootView, id);
      if (vfFollowNameRv == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null.
      return new VhFollowFansBinding((ConstraintLayout) rootView, userFollowItemRemarkId,
          vfFollowButtonRv, vfFollowHeadCv, vfFollowHeadIv, vfFollowNameRv);
    }
    // For example, if vf_follow_head_iv is absent, id still holds that id, and getResourceName
    // turns it into the full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
