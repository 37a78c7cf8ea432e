/*
 * Binds a RelativeLayout row from xsb_mine_adapter_invitation_history_item that exposes a
 * LinearLayout named llLeft and three RoundTextView children named tvNickname, tvPhone and tvTime.
 * inflate builds the view tree and delegates to bind. bind checks each child by id in turn and
 * constructs the binding only when all four are present. Otherwise it throws a
 * NullPointerException with the absent id's resource name.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineAdapterInvitationHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RoundTextView tvNickname;

  @NonNull
  public final RoundTextView tvPhone;

  @NonNull
  public final RoundTextView tvTime;

  private XsbMineAdapterInvitationHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeft, @NonNull RoundTextView tvNickname,
      @NonNull RoundTextView tvPhone, @NonNull RoundTextView tvTime) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineAdapterInvitationHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineAdapterInvitationHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the root is attached manually below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xsb_mine_adapter_invitation_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineAdapterInvitationHistoryItemBinding bind(@NonNull View rootView) {
    // Holds the last id tried so the code after the labeled block can name the missing view.
    // Lookups start at ll_left, so if several views are missing, the earliest in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      RoundTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      RoundTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The RelativeLayout cast matches getRoot()'s return type; a root of another type would
      // throw ClassCastException after all lookups succeed.
      return new XsbMineAdapterInvitationHistoryItemBinding((RelativeLayout) rootView, llLeft,
          tvNickname, tvPhone, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
