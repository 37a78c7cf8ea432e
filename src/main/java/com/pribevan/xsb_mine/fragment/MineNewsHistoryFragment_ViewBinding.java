/*
 * Extends the base list bindings with the fragment's loadingView. The constructor looks the view
 * up by R.id.lv_loading and requires it to exist, and unbind clears it before delegating to the
 * superclass.
 */
package com.pribevan.xsb_mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_mine.R;

public class MineNewsHistoryFragment_ViewBinding extends MineListFragment_ViewBinding {
  private MineNewsHistoryFragment fragment;

  @UiThread
  public MineNewsHistoryFragment_ViewBinding(MineNewsHistoryFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    fragment.loadingView = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MineNewsHistoryFragment fragment = this.fragment;
    // The stored fragment reference is nulled first, so a second unbind call throws here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.loadingView = null;

    super.unbind();
  }
}
