/*
 * Fills the fragment's view fields from the given view tree and empties them on unbind. There is
 * no decor-view constructor, so the caller must pass the fragment's own root. A missing id or a
 * wrong view type throws while binding, with the field named in the message.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

import pribevan.com.xsb_vip.R;

/**
 * Binds the @BindView fields of InviteFriendsFragment (inviting new friends) and clears them on unbind.
 */
public class InviteFriendsFragment_ViewBinding implements Unbinder {
  private InviteFriendsFragment target;

  @UiThread
  public InviteFriendsFragment_ViewBinding(InviteFriendsFragment target, View source) {
    this.target = target;

    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The field xfl_load is filled from the id xrl_load, which differs from the field name.
    // Renaming either side must keep this pairing.
    target.xfl_load = Utils.findRequiredViewAsType(source, R.id.xrl_load, "field 'xfl_load'", XRecycleViewFlashView.class);
    target.ll_invite_code = Utils.findRequiredView(source, R.id.ll_invite_code, "field 'll_invite_code'");
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    target.ll_des = Utils.findRequiredView(source, R.id.ll_des, "field 'll_des'");
    target.inviteByQr = Utils.findRequiredViewAsType(source, R.id.invite_by_qr, "field 'inviteByQr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsFragment target = this.target;
    // Guards against a second unbind. Because target is cleared first, repeated calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.tvTip = null;
    target.xfl_load = null;
    target.ll_invite_code = null;
    target.inviteCode = null;
    target.ll_des = null;
    target.inviteByQr = null;
  }
}
