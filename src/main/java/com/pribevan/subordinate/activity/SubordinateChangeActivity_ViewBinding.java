/*
 * Butter Knife binder that fills the activity's two view fields when it is constructed and sets
 * them to null in unbind. The one-argument constructor searches the window's decor view.
 */
package com.pribevan.subordinate.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

/**
 * Binds the area list and the loading view (both required).
 */
public class SubordinateChangeActivity_ViewBinding implements Unbinder {
  private SubordinateChangeActivity target;

  @UiThread
  public SubordinateChangeActivity_ViewBinding(SubordinateChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubordinateChangeActivity_ViewBinding(SubordinateChangeActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted field name appears in
    // that error message.
    target.xrv_data = Utils.findRequiredViewAsType(source, R.id.xrv_data, "field 'xrv_data'", RecyclerView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubordinateChangeActivity target = this.target;
    // Because target is cleared by the first unbind, a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_data = null;
    target.lv_loading = null;
  }
}
