/*
 * Fills the favourites activity's pager and tab bar fields from a view tree and sets them back to
 * null in unbind. Both lookups are required, so a layout that lacks either id makes the
 * constructor throw instead of leaving a field null.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_mine.R;

/**
 * ButterKnife binding of the favourites screen: its pager and the tab bar above it.
 */
public class MineFavouriteActivity_ViewBinding implements Unbinder {
  private MineFavouriteActivity target;

  @UiThread
  public MineFavouriteActivity_ViewBinding(MineFavouriteActivity target) {
    // This form binds against the whole window, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFavouriteActivity_ViewBinding(MineFavouriteActivity target, View source) {
    this.target = target;

    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.vtl_vTab = Utils.findRequiredViewAsType(source, R.id.vtl_vTab, "field 'vtl_vTab'", ViewPagerTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFavouriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.vp_container = null;
    target.vtl_vTab = null;
  }
}
