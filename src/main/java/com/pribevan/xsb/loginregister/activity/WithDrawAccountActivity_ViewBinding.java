/*
 * Wires WithDrawAccountActivity's description TextView and its withdraw button to views under a
 * given root, and undoes both in unbind.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;

public class WithDrawAccountActivity_ViewBinding implements Unbinder {
  private WithDrawAccountActivity activity;

  private View onClickView;

  @UiThread
  public WithDrawAccountActivity_ViewBinding(WithDrawAccountActivity activity) {
    // The window's decor view is the root, so lookups cover the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawAccountActivity_ViewBinding(final WithDrawAccountActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    activity.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);

    onClickView = Utils.findRequiredView(view, R.id.tv_withDraw, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks arriving right after a handled one, so a quick
    // double tap sends one logout request.
    onClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawAccountActivity activity = this.activity;
    // A second unbind fails because the activity reference was cleared by the first.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvDesc = null;

    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
