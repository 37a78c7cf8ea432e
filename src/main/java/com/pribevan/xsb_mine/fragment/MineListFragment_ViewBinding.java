/*
 * Looks up the list and loading views in the fragment's inflated view and assigns them to its
 * fields; unbind clears those fields and may run only once.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

/**
 * ButterKnife binding of the list fragments' base: the list (the module's xrv_content) and its
 * loading view; the subclasses' bindings extend it.
 */
public class MineListFragment_ViewBinding implements Unbinder {
  private MineListFragment target;

  @UiThread
  public MineListFragment_ViewBinding(MineListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mXrvData = Utils.findRequiredViewAsType(source, R.id.xrv_content, "field 'mXrvData'", XRecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineListFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvData = null;
    target.mLoadingView = null;
  }
}
