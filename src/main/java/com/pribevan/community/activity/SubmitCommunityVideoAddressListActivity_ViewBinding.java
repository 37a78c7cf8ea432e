/*
 * Binds the address list and the location loading view into the activity's fields by id. On unbind
 * it sets both to null, so the activity no longer holds the views.
 */
package com.pribevan.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public class SubmitCommunityVideoAddressListActivity_ViewBinding implements Unbinder {
  private SubmitCommunityVideoAddressListActivity target;

  @UiThread
  public SubmitCommunityVideoAddressListActivity_ViewBinding(SubmitCommunityVideoAddressListActivity target) {
    // Searches from the window's decor view, so this only works once the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitCommunityVideoAddressListActivity_ViewBinding(SubmitCommunityVideoAddressListActivity target,
      View source) {
    this.target = target;

    target.xlv_address = Utils.findRequiredViewAsType(source, R.id.xlv_address, "field 'xlv_address'", XRecyclerView.class);
    target.lv_location = Utils.findRequiredViewAsType(source, R.id.lv_location, "field 'lv_location'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCommunityVideoAddressListActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlv_address = null;
    target.lv_location = null;
  }
}
