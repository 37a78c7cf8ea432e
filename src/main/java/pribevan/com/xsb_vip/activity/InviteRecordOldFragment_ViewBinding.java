/*
 * Mirrors the new-user records binding for the wake-up records fragment: the same three ids, bound
 * by type from the given root view and nulled on unbind. The caller supplies the fragment's own
 * view, since there is no decor-view constructor here.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;
import android.widget.ImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pribevan.com.xsb_vip.R;

/**
 * Binds the @BindView fields of InviteRecordOldFragment (wake-up records of old users) and clears them on unbind.
 */
public class InviteRecordOldFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  private InviteRecordOldFragment target;

  @UiThread
  public InviteRecordOldFragment_ViewBinding(InviteRecordOldFragment target, View source) {
    this.target = target;

    // Each binding searches only its own source tree, so the same ids used by the other records
    // fragment do not clash.
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite_firend, "field 'ivInvite'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInvite = null;
    target.loadingView = null;
    target.recyclerView = null;
  }
}
