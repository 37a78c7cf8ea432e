/*
 * Connects MineAddressEditInfoActivity's ret_info field and sends clicks on tv_left_one to onClick
 * through ButterKnife's debouncing listener. unbind clears both, and it may run only once.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb_mine.R;

public class MineAddressEditInfoActivity_ViewBinding implements Unbinder {
  private MineAddressEditInfoActivity activity;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View leftOneView;

  @UiThread
  public MineAddressEditInfoActivity_ViewBinding(MineAddressEditInfoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MineAddressEditInfoActivity_ViewBinding(final MineAddressEditInfoActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // Throws if ret_info is missing from the searched view tree.
    activity.ret_info = Utils.findRequiredViewAsType(source, R.id.ret_info, "field 'ret_info'", EditText.class);
    // This view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_left_one, "method 'onClick'");
    leftOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAddressEditInfoActivity activity = this.activity;
    // A second unbind throws, because the activity reference is already null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ret_info = null;

    leftOneView.setOnClickListener(null);
    leftOneView = null;
  }
}
