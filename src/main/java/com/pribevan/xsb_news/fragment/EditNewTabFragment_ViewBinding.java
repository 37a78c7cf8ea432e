/*
 * Assigns the channel editor fragment's three view fields from the source view when the binding is
 * constructed. unbind clears those fields and the stored target, and can run only once.
 */
package com.pribevan.xsb_news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.widget.ViewDragHelperView;
import com.pribevan.xsb_news.R;

/**
 * Binds the channel editor: the tab list, the drag-to-dismiss root and the loading view (all
 * required).
 */
public class EditNewTabFragment_ViewBinding implements Unbinder {
  private EditNewTabFragment target;

  @UiThread
  public EditNewTabFragment_ViewBinding(EditNewTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that exception.
    target.rlv_tabs = Utils.findRequiredViewAsType(source, R.id.rlv_tabs, "field 'rlv_tabs'", RecyclerView.class);
    target.v_viewDrag = Utils.findRequiredViewAsType(source, R.id.v_viewDrag, "field 'v_viewDrag'", ViewDragHelperView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNewTabFragment target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the fragment's view fields to null so it keeps no references to these views after
    // unbinding.
    target.rlv_tabs = null;
    target.v_viewDrag = null;
    target.lv_loading = null;
  }
}
