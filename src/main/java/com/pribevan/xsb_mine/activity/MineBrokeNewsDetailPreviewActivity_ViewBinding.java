/*
 * Fills MineBrokeNewsDetailPreviewActivity's five view fields by id from a source view and clears
 * them again in unbind. Each lookup is required, so a missing id or a view of the wrong type fails
 * while the binding is constructed rather than later.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.xsb_mine.R;

/**
 * ButterKnife's binding of MineBrokeNewsDetailPreviewActivity's @BindView fields, as its processor writes it.
 */
public class MineBrokeNewsDetailPreviewActivity_ViewBinding implements Unbinder {
  private MineBrokeNewsDetailPreviewActivity target;

  @UiThread
  public MineBrokeNewsDetailPreviewActivity_ViewBinding(MineBrokeNewsDetailPreviewActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBrokeNewsDetailPreviewActivity_ViewBinding(MineBrokeNewsDetailPreviewActivity target, View source) {
    this.target = target;

    target.mvp_viewPager = Utils.findRequiredViewAsType(source, R.id.mvp_viewPager, "field 'mvp_viewPager'", ViewPager.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", ViewGroup.class);
    target.rtv_pagerIndex = Utils.findRequiredViewAsType(source, R.id.rtv_pagerIndex, "field 'rtv_pagerIndex'", TextView.class);
    target.rtv_pagerTotal = Utils.findRequiredViewAsType(source, R.id.rtv_pagerTotal, "field 'rtv_pagerTotal'", TextView.class);
    // Bound as a plain View, so no type check is made for this one.
    target.view_BottomVideoControl = Utils.findRequiredView(source, R.id.view_BottomVideoControl, "field 'view_BottomVideoControl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBrokeNewsDetailPreviewActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views after unbind.
    target.mvp_viewPager = null;
    target.fl_content = null;
    target.rtv_pagerIndex = null;
    target.rtv_pagerTotal = null;
    target.view_BottomVideoControl = null;
  }
}
