/*
 * Binds the member_item_record layout: a ConstraintLayout root holding a plain View divider and
 * five RoundTextView fields. inflate builds the tree from the layout resource, and bind collects
 * all six children before the private constructor stores them, so every field of a constructed
 * instance is set. The object keeps no other state and only hands back the views it found.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

/**
 * 带分隔线、姓名 、电话、邀请状态、积分的item项
 */
public final class MemberItemRecordBinding implements ViewBinding {
  /**
   * This is the same object as the View given to bind, narrowed to ConstraintLayout; bind fails
   * with ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any widget class found under R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundTextView tvIntegral;

  @NonNull
  public final RoundTextView tvInviteStatus;

  @NonNull
  public final RoundTextView tvName;

  @NonNull
  public final RoundTextView tvPhone;

  @NonNull
  public final RoundTextView tvTime;

  private MemberItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RoundTextView tvIntegral, @NonNull RoundTextView tvInviteStatus,
      @NonNull RoundTextView tvName, @NonNull RoundTextView tvPhone, @NonNull RoundTextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvIntegral = tvIntegral;
    this.tvInviteStatus = tvInviteStatus;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in a fixed order, and whichever id fails first is left in id. For example,
    // if tv_name and tv_time are both absent, the exception names tv_name, because the block exits
    // before tv_time is tried.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      RoundTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_inviteStatus;
      RoundTextView tvInviteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RoundTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      return new MemberItemRecordBinding((ConstraintLayout) rootView, divider, tvIntegral,
          tvInviteStatus, tvName, tvPhone, tvTime);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
