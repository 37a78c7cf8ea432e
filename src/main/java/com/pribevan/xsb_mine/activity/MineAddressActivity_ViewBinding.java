/*
 * Connects MineAddressActivity's three ItemLayout fields to their views and sends clicks on each
 * to onclick through ButterKnife's DebouncingOnClickListener. The one-argument constructor
 * searches the whole window from the decor view. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_mine.R;

public class MineAddressActivity_ViewBinding implements Unbinder {
  private MineAddressActivity activity;

  /**
   * These references are kept only so unbind can remove their click listeners.
   */
  private View itemNameView;

  private View itemPhoneView;

  private View itemAddressView;

  @UiThread
  public MineAddressActivity_ViewBinding(MineAddressActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MineAddressActivity_ViewBinding(final MineAddressActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws if the id is missing, using this description to name the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.item_name, "field 'item_name' and method 'onclick'");
    activity.item_name = Utils.castView(view, R.id.item_name, "field 'item_name'", ItemLayout.class);
    itemNameView = view;
    // ButterKnife's debouncing listener adds to the ClickTracker check that onclick makes itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_phone, "field 'item_phone' and method 'onclick'");
    activity.item_phone = Utils.castView(view, R.id.item_phone, "field 'item_phone'", ItemLayout.class);
    itemPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_address, "field 'item_address' and method 'onclick'");
    activity.item_address = Utils.castView(view, R.id.item_address, "field 'item_address'", ItemLayout.class);
    itemAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAddressActivity activity = this.activity;
    // The activity reference is cleared first, so a second unbind throws instead of clearing
    // twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields drops the activity's hold on its views after unbinding.
    activity.item_name = null;
    activity.item_phone = null;
    activity.item_address = null;

    itemNameView.setOnClickListener(null);
    itemNameView = null;
    itemPhoneView.setOnClickListener(null);
    itemPhoneView = null;
    itemAddressView.setOnClickListener(null);
    itemAddressView = null;
  }
}
