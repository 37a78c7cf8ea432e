/*
 * Binds AboutOtherAppActivity's rlv_content field to the RecyclerView with that id under a root
 * view; when only the activity is passed, the root is the window's decor view. unbind clears the
 * field again.
 */
package com.pribevan.xsb.loginregister.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.xsb.loginregister.R;

public class AboutOtherAppActivity_ViewBinding implements Unbinder {
  private AboutOtherAppActivity target;

  @UiThread
  public AboutOtherAppActivity_ViewBinding(AboutOtherAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOtherAppActivity_ViewBinding(AboutOtherAppActivity target, View source) {
    this.target = target;

    target.rlv_content = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOtherAppActivity target = this.target;
    // Only the first call to unbind succeeds; a second call throws here, because target was
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_content = null;
  }
}
