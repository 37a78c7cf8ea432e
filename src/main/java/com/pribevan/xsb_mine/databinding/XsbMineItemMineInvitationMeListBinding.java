/*
 * Binds the invitation list item, a ConstraintLayout root with four RoundTextView children, to
 * public final fields. inflate builds the view and passes its root to bind. bind resolves each
 * child by id in order and calls the private constructor only once all four are found, and
 * otherwise throws with the missing id's name.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemMineInvitationMeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvCode;

  @NonNull
  public final RoundTextView tvInvitationName;

  @NonNull
  public final RoundTextView tvSubTitle;

  @NonNull
  public final RoundTextView tvTime;

  /**
   * Receives views that are already resolved; only bind calls it, after confirming that each of
   * the four is non-null.
   */
  private XsbMineItemMineInvitationMeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvCode, @NonNull RoundTextView tvInvitationName,
      @NonNull RoundTextView tvSubTitle, @NonNull RoundTextView tvTime) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvInvitationName = tvInvitationName;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemMineInvitationMeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemMineInvitationMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the layout root as the result; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.xsb_mine_item_mine_invitation_me_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemMineInvitationMeListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run tv_code, tv_invitationName, tv_subTitle, tv_time; if tv_subTitle is missing,
    // id holds R.id.tv_subTitle at the break and tv_time is never searched.
    missingId: {
      id = R.id.tv_code;
      RoundTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_invitationName;
      RoundTextView tvInvitationName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationName == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      RoundTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new XsbMineItemMineInvitationMeListBinding((ConstraintLayout) rootView, tvCode,
          tvInvitationName, tvSubTitle, tvTime);
    }
    // Only reached after a break; the resource name makes the message show which of the four ids
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
