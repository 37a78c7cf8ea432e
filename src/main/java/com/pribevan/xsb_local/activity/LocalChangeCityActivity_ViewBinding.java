/*
 * Looks up the city list and the loading view of a LocalChangeCityActivity by id and writes them
 * into its fields, then clears those fields again on unbind; ButterKnife's Utils throws if either
 * view is missing or has another type.
 */
package com.pribevan.xsb_local.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

/**
 * Binds the city list and the loading view (both required).
 */
public class LocalChangeCityActivity_ViewBinding implements Unbinder {
  private LocalChangeCityActivity target;

  @UiThread
  public LocalChangeCityActivity_ViewBinding(LocalChangeCityActivity target) {
    // With no view given, the lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalChangeCityActivity_ViewBinding(LocalChangeCityActivity target, View source) {
    this.target = target;

    target.xrv_data = Utils.findRequiredViewAsType(source, R.id.xrv_data, "field 'xrv_data'", XRecyclerView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalChangeCityActivity target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_data = null;
    target.lv_loading = null;
  }
}
