/*
 * Binds the profile-info screen, a LinearLayout root with item rows, an avatar, invitation fields,
 * introduction texts, a logout view and an included divider. inflate builds the tree and passes it
 * to bind. bind resolves each view by id and hands everything to the private constructor. One
 * child is an included layout. Its root view is found like the others, but it is then wrapped in
 * its own binding class rather than stored as a plain view. Any absent view aborts the whole bind
 * with an exception naming its id.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMineInfoBinding implements ViewBinding {
  /**
   * The top-level view of the layout, handed out only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnLogout;

  /**
   * A LinearLayout nested inside the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final ImageView imgRight;

  /**
   * The item rows here share the ItemLayout type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final ItemLayout itemAccount;

  @NonNull
  public final ItemLayout itemAddress;

  @NonNull
  public final ItemLayout itemInvitation;

  @NonNull
  public final ItemLayout itemNickname;

  @NonNull
  public final ItemLayout itemPhone;

  @NonNull
  public final ItemLayout itemVerify;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as ConstraintLayout because that is the class bind casts the found view to; callers
   * should use that type.
   */
  @NonNull
  public final ConstraintLayout llIntroduction;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RoundTextView rtvHeaderVerifyTag;

  @NonNull
  public final RoundTextView rtvMineIntroduction;

  @NonNull
  public final RoundTextView tvCode;

  @NonNull
  public final RoundTextView tvIntroduction;

  @NonNull
  public final RoundTextView tvInvitationCode;

  @NonNull
  public final RoundTextView tvInvitationNickname;

  @NonNull
  public final RoundTextView tvMineIntroductionAudit;

  /**
   * Holds a nested binding rather than a View; use vLastLine.getRoot() to reach the divider view
   * itself.
   */
  @NonNull
  public final XsbMineViewDividerLineBinding vLastLine;

  /**
   * Private; only bind calls it, with every argument already checked non-null.
   */
  private XsbMineActivityMineInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnLogout, @NonNull LinearLayout deviceLayout,
      @NonNull ImageView imgRight, @NonNull ItemLayout itemAccount, @NonNull ItemLayout itemAddress,
      @NonNull ItemLayout itemInvitation, @NonNull ItemLayout itemNickname,
      @NonNull ItemLayout itemPhone, @NonNull ItemLayout itemVerify,
      @NonNull CircleImageView ivAvatar, @NonNull ConstraintLayout llIntroduction,
      @NonNull LinearLayout llInvitation, @NonNull RelativeLayout rlAvatar,
      @NonNull RoundTextView rtvHeaderVerifyTag, @NonNull RoundTextView rtvMineIntroduction,
      @NonNull RoundTextView tvCode, @NonNull RoundTextView tvIntroduction,
      @NonNull RoundTextView tvInvitationCode, @NonNull RoundTextView tvInvitationNickname,
      @NonNull RoundTextView tvMineIntroductionAudit, @NonNull XsbMineViewDividerLineBinding vLastLine) {
    // Plain field copies; the fields are final, so a binding never changes which views it refers
    // to.
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.deviceLayout = deviceLayout;
    this.imgRight = imgRight;
    this.itemAccount = itemAccount;
    this.itemAddress = itemAddress;
    this.itemInvitation = itemInvitation;
    this.itemNickname = itemNickname;
    this.itemPhone = itemPhone;
    this.itemVerify = itemVerify;
    this.ivAvatar = ivAvatar;
    this.llIntroduction = llIntroduction;
    this.llInvitation = llInvitation;
    this.rlAvatar = rlAvatar;
    this.rtvHeaderVerifyTag = rtvHeaderVerifyTag;
    this.rtvMineIntroduction = rtvMineIntroduction;
    this.tvCode = tvCode;
    this.tvIntroduction = tvIntroduction;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationNickname = tvInvitationNickname;
    this.tvMineIntroductionAudit = tvMineIntroductionAudit;
    this.vLastLine = vLastLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.xsb_mine_activity_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMineInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // There are 21 lookups, ordered alphabetically by field name from btn_logout to v_last_line.
    // id holds the current one, so the error names the alphabetically first view that is absent.
    missingId: {
      id = R.id.btn_logout;
      RoundTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.device_layout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.imgRight;
      // A plain ImageView, unlike ivAvatar, which uses CircleImageView.
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.item_account;
      // The six ItemLayout rows are fetched one after another; a layout missing item_address still
      // fails, even if item_account was found.
      ItemLayout itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_address;
      ItemLayout itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_invitation;
      ItemLayout itemInvitation = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitation == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      ItemLayout itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_phone;
      ItemLayout itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_verify;
      ItemLayout itemVerify = ViewBindings.findChildViewById(rootView, id);
      if (itemVerify == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup infers CircleImageView from the assignment, so a view of another class
      // under this id throws ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llIntroduction;
      ConstraintLayout llIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_invitation;
      LinearLayout llInvitation = ViewBindings.findChildViewById(rootView, id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rtv_headerVerifyTag;
      RoundTextView rtvHeaderVerifyTag = ViewBindings.findChildViewById(rootView, id);
      if (rtvHeaderVerifyTag == null) {
        break missingId;
      }

      id = R.id.rtvMineIntroduction;
      RoundTextView rtvMineIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rtvMineIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCode;
      RoundTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      RoundTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      RoundTextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_nickname;
      RoundTextView tvInvitationNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationNickname == null) {
        break missingId;
      }

      id = R.id.tvMineIntroductionAudit;
      RoundTextView tvMineIntroductionAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvMineIntroductionAudit == null) {
        break missingId;
      }

      id = R.id.v_last_line;
      // Looked up as a plain View because an included layout's root can be any class; its concrete
      // type is handled by the nested binding.
      View vLastLine = ViewBindings.findChildViewById(rootView, id);
      if (vLastLine == null) {
        break missingId;
      }
      // Binding the included root here means a problem inside the divider layout surfaces from
      // that bind call, after all the outer views were found.
      XsbMineViewDividerLineBinding binding_vLastLine = XsbMineViewDividerLineBinding.bind(vLastLine);

      // Arguments are positional. Many of them share a type, such as the RoundTextView and
      // ItemLayout groups, so reordering two of them would still compile but wire the wrong
      // fields.
      return new XsbMineActivityMineInfoBinding((LinearLayout) rootView, btnLogout, deviceLayout,
          imgRight, itemAccount, itemAddress, itemInvitation, itemNickname, itemPhone, itemVerify,
          ivAvatar, llIntroduction, llInvitation, rlAvatar, rtvHeaderVerifyTag, rtvMineIntroduction,
          tvCode, tvIntroduction, tvInvitationCode, tvInvitationNickname, tvMineIntroductionAudit,
          binding_vLastLine);
    }
    // Reports the failing id by name, such as the v_last_line entry if the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
