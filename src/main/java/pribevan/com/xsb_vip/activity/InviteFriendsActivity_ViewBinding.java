/*
 * Fills the activity's view fields from a view tree and empties them again on unbind. The
 * one-argument constructor uses the window's decor view as that tree. Each lookup throws at once
 * when the id is missing or the view has the wrong type, with the field named in the message, so a
 * layout change shows up as soon as the binding is built.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.widget.TextView;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.xrecyclerview.XRecycleViewFlashView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pribevan.com.xsb_vip.R;

/**
 * Binds the @BindView fields of InviteFriendsActivity (invite count, code and share buttons) and clears them on unbind.
 */
public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how unbind detects a second call.
   */
  private InviteFriendsActivity target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'tvTip'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'share'", TextView.class);
    target.inviteByQr = Utils.findRequiredViewAsType(source, R.id.btn_inviteByQR, "field 'inviteByQr'", TextView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.btn_inviteCode, "field 'inviteCode'", TextView.class);
    // ll_des and ll_invite_code are bound as plain Views with no type check, so a view of any type
    // with those ids is accepted.
    target.ll_des = Utils.findRequiredView(source, R.id.ll_des, "field 'll_des'");
    target.ll_invite_code = Utils.findRequiredView(source, R.id.ll_invite_code, "field 'll_invite_code'");
    target.xsb_view_title = Utils.findRequiredViewAsType(source, R.id.xsb_view_title, "field 'xsb_view_title'", TitleView.class);
    target.xfl_load = Utils.findRequiredViewAsType(source, R.id.xfl_load, "field 'xfl_load'", XRecycleViewFlashView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Throws on a second unbind. Because target is nulled first, any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.share = null;
    target.inviteByQr = null;
    target.inviteCode = null;
    target.ll_des = null;
    target.ll_invite_code = null;
    target.xsb_view_title = null;
    target.xfl_load = null;
  }
}
