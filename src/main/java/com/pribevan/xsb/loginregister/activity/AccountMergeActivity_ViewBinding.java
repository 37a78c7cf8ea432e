/*
 * Fills AccountMergeActivity's title, its two buttons and its two account containers with the
 * views found by id under a root view; when only the activity is passed, the root is the window's
 * decor view. unbind drops the activity reference and then nulls all five fields.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public class AccountMergeActivity_ViewBinding implements Unbinder {
  private AccountMergeActivity target;

  @UiThread
  public AccountMergeActivity_ViewBinding(AccountMergeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountMergeActivity_ViewBinding(AccountMergeActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", RoundTextView.class);
    // The two account blocks are checked only as ViewGroup, so any container layout under these
    // ids passes the type check.
    target.current_acount = Utils.findRequiredViewAsType(source, R.id.current_acount, "field 'current_acount'", ViewGroup.class);
    target.other_account = Utils.findRequiredViewAsType(source, R.id.other_account, "field 'other_account'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountMergeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call to unbind throws at the check above
    // instead of running twice.
    this.target = null;

    target.titleView = null;
    target.btn_left = null;
    target.btn_right = null;
    target.current_acount = null;
    target.other_account = null;
  }
}
