/*
 * Binds the four @BindView fields of MineReadHistoryActivity to views in its layout and clears
 * them on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is absent or the view has another type.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public class MineReadHistoryActivity_ViewBinding implements Unbinder {
  private MineReadHistoryActivity activity;

  @UiThread
  public MineReadHistoryActivity_ViewBinding(MineReadHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReadHistoryActivity_ViewBinding(MineReadHistoryActivity target, View source) {
    this.activity = target;

    target.xrv_content = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'xrv_content'", XRecyclerView.class);
    target.vtl_vTab = Utils.findRequiredViewAsType(source, R.id.vtl_vTab, "field 'vtl_vTab'", ViewPagerTabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReadHistoryActivity target = this.activity;
    // activity is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields drops the activity's references to the views.
    target.xrv_content = null;
    target.vtl_vTab = null;
    target.vp_container = null;
    target.loadingView = null;
  }
}
