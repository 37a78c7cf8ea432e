/*
 * Fills SingleMessageActivity's container and titleView fields from views found under a root view,
 * and clears them again in unbind.
 */
package com.pribevan.xsb_mine.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.mvp.widget.TitleView;
import com.pribevan.xsb_mine.R;

public class SingleMessageActivity_ViewBinding implements Unbinder {
  private SingleMessageActivity target;

  @UiThread
  public SingleMessageActivity_ViewBinding(SingleMessageActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleMessageActivity_ViewBinding(SingleMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing or has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.xsb_view_title, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMessageActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.titleView = null;
  }
}
