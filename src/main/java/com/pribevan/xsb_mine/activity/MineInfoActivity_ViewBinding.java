/*
 * Connects the personal info screen's views to MineInfoActivity fields and sends taps on eleven
 * ids to the activity's single onClick. The constructor first resolves the typed fields. It then
 * looks up each click id again and attaches a DebouncingOnClickListener, keeping those views in
 * clickViews so that unbind can detach exactly them. Several ids appear in both passes, so those
 * views get a field and a listener. btn_logout, item_address and rl_avatar get only a listener.
 * unbind sets every field to null, removes the listeners, and can run only once.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_mine.R;

/**
 * ButterKnife binding of the personal info screen: its rows and labels, and onClick on the rows
 * it opens screens from.
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * Holds the views that received a click listener, in clickIds order, so unbind can remove each
   * one.
   */
  private View[] clickViews;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    target.mItemNickname = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'mItemNickname' and method 'onClick'", ItemLayout.class);
    target.mItemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'mItemPhone' and method 'onClick'", ItemLayout.class);
    target.mItemInvitation = Utils.findRequiredViewAsType(source, R.id.item_invitation, "field 'mItemInvitation' and method 'onClick'", ItemLayout.class);
    target.mInvitationView = Utils.findRequiredView(source, R.id.ll_invitation, "field 'mInvitationView' and method 'onClick'");
    target.mItemAccount = Utils.findRequiredView(source, R.id.item_account, "field 'mItemAccount' and method 'onClick'");
    target.mTvInvitationNickname = Utils.findRequiredViewAsType(source, R.id.tv_invitation_nickname, "field 'mTvInvitationNickname'", TextView.class);
    target.mTvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mTvInvitationCode'", TextView.class);
    target.mItemVerify = Utils.findRequiredViewAsType(source, R.id.item_verify, "field 'mItemVerify' and method 'onClick'", ItemLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.rtvMineIntroduction = Utils.findRequiredViewAsType(source, R.id.rtv_mine_introduction, "field 'rtvMineIntroduction'", RoundTextView.class);
    // This field is filled from the rtv_itemLayout_status id, not from an id matching its own
    // name, so renaming that id in the layout changes what this lookup finds.
    target.tvMineIntroductionAudit = Utils.findRequiredViewAsType(source, R.id.rtv_itemLayout_status, "field 'tvMineIntroductionAudit'", RoundTextView.class);
    target.rtv_headerVerifyTag = Utils.findRequiredViewAsType(source, R.id.tv_headerVerifyTag, "field 'rtv_headerVerifyTag'", TextView.class);
    target.llIntroduction = Utils.findRequiredView(source, R.id.llIntroduction, "field 'llIntroduction' and method 'onClick'");
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
    target.device_layout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'device_layout' and method 'onClick'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", RoundTextView.class);

    // The order of ids fixes each view's index in clickViews. Every lookup is required, so an id
    // missing from the layout throws during binding.
    int[] clickIds = {R.id.btn_logout, R.id.item_nickname, R.id.item_phone, R.id.item_invitation, R.id.item_account, R.id.item_address, R.id.rl_avatar, R.id.ll_invitation, R.id.item_verify, R.id.llIntroduction, R.id.device_layout};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      View view = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      clickViews[i] = view;
      // The debouncing listener ignores further clicks until the main thread re-enables it, so a
      // quick double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The tapped view is passed on unchanged, so its id is the only thing that tells the
          // eleven click sources apart.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemNickname = null;
    target.mItemPhone = null;
    target.mItemInvitation = null;
    target.mInvitationView = null;
    target.mItemAccount = null;
    target.mTvInvitationNickname = null;
    target.mTvInvitationCode = null;
    target.mItemVerify = null;
    target.mIvAvatar = null;
    target.rtvMineIntroduction = null;
    target.tvMineIntroductionAudit = null;
    target.rtv_headerVerifyTag = null;
    target.llIntroduction = null;
    target.mDividerLine = null;
    target.device_layout = null;
    target.tvCode = null;

    // Removing the listeners drops their references to target. clickViews is set to null after
    // this loop, but a repeated unbind never reaches the loop because the check above throws
    // first.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
