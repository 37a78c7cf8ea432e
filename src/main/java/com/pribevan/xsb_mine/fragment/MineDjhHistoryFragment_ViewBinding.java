/*
 * Finds the view with id lv_loading in the source view and assigns it to the fragment's
 * loadingView, after the parent binding has bound its own views; unbind reverses this.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_mine.R;

public class MineDjhHistoryFragment_ViewBinding extends MineListFragment_ViewBinding {
  private MineDjhHistoryFragment target;

  @UiThread
  public MineDjhHistoryFragment_ViewBinding(MineDjhHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MineDjhHistoryFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;

    super.unbind();
  }
}
