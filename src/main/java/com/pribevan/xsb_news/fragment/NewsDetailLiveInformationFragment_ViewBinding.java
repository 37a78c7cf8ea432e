package com.pribevan.xsb_news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

/**
 * Binds the live feed's loading view and list (both required); the live comment list, which binds
 * nothing of its own, is bound through this one.
 */
public class NewsDetailLiveInformationFragment_ViewBinding implements Unbinder {
  private NewsDetailLiveInformationFragment target;

  @UiThread
  public NewsDetailLiveInformationFragment_ViewBinding(NewsDetailLiveInformationFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.rcv_content = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcv_content'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailLiveInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.rcv_content = null;
  }
}
