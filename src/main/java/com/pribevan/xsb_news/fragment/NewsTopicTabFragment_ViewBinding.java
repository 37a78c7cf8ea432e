/*
 * Looks up the fragment's list and loading views in the root view and assigns them to its fields.
 * unbind nulls them once; a second call throws because the target reference is already cleared.
 */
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
 * Binds NewsTopicTabFragment's @BindView fields (a topic group's article list and its loading
 * view), as ButterKnife generates it.
 */
public class NewsTopicTabFragment_ViewBinding implements Unbinder {
  private NewsTopicTabFragment target;

  @UiThread
  public NewsTopicTabFragment_ViewBinding(NewsTopicTabFragment target, View source) {
    this.target = target;

    // Required lookup: a layout without rcv_newsList or lv_loading, or with a view of another
    // class under that id, fails in the constructor.
    target.rcv_newsList = Utils.findRequiredViewAsType(source, R.id.rcv_newsList, "field 'rcv_newsList'", XRecyclerView.class);
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTopicTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_newsList = null;
    target.lv_loading = null;
  }
}
