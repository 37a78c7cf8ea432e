/*
 * Looks up the views of an InviteRecordActivity under a root view and stores them in the
 * activity's fields. Clicks on the two friend-tab views go through debouncing listeners to the
 * activity's onClick, and the pager and anchor views are stored directly. unbind clears the
 * activity's fields and removes both click listeners, and may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pribevan.com.xsb_vip.R;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View viewNewFriend;

  private View viewOldFriend;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // With no root view given, the activity window's decor view is used as the search root, so all
    // four views must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_newFriend, "field 'tv_newFriend' and method 'onClick'");
    target.tv_newFriend = view;
    viewNewFriend = view;
    // Both tab views share the activity's single onClick, so that method must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oldFriend, "field 'tv_oldFriend' and method 'onClick'");
    target.tv_oldFriend = view;
    viewOldFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.view_anchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'view_anchor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordActivity target = this.target;
    // target is set to null below, which makes this the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_newFriend = null;
    target.tv_oldFriend = null;
    target.vp_content = null;
    target.view_anchor = null;

    viewNewFriend.setOnClickListener(null);
    viewNewFriend = null;
    viewOldFriend.setOnClickListener(null);
    viewOldFriend = null;
  }
}
