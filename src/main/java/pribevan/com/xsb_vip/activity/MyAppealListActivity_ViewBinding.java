/*
 * Binds MyAppealListActivity's tab layout and view pager fields from a view tree, and unbind
 * clears them. The one-argument constructor searches the activity's decor view. unbind may run
 * only once after binding.
 */
package pribevan.com.xsb_vip.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.tablayout.ViewPagerFelTabLayout;

import pribevan.com.xsb_vip.R;

public class MyAppealListActivity_ViewBinding implements Unbinder {
  private MyAppealListActivity target;

  @UiThread
  public MyAppealListActivity_ViewBinding(MyAppealListActivity target) {
    // Searching the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppealListActivity_ViewBinding(MyAppealListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType resolves the id in source and casts the view to the given class, with
    // the quoted field name used for error reporting.
    target.vtl_vTab = Utils.findRequiredViewAsType(source, R.id.vtl_vTab, "field 'vtl_vTab'", ViewPagerFelTabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppealListActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vtl_vTab = null;
    target.vp_container = null;
  }
}
