/*
 * Fills three fields of the local-number detail screen from its layout and nulls them again on
 * unbind; the one-argument constructor searches the activity's whole window. All three lookups are
 * required, so a layout missing any of the ids fails at bind time.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.widget.NewsListPlaceholderView;
import com.pribevan.xsb_news.R;

/**
 * ButterKnife's binding of NewsLocalNumberDetailActivity's @BindView fields, as its processor writes it.
 */
public class NewsLocalNumberDetailActivity_ViewBinding implements Unbinder {
  private NewsLocalNumberDetailActivity target;

  @UiThread
  public NewsLocalNumberDetailActivity_ViewBinding(NewsLocalNumberDetailActivity target) {
    // The decor view is the window's root, so ids set through setContentView are found under it;
    // the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsLocalNumberDetailActivity_ViewBinding(NewsLocalNumberDetailActivity target, View source) {
    this.target = target;

    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    target.xrl_content = Utils.findRequiredViewAsType(source, R.id.xrl_content, "field 'xrl_content'", XRecyclerView.class);
    target.npv_placeHolder = Utils.findRequiredViewAsType(source, R.id.npv_placeHolder, "field 'npv_placeHolder'", NewsListPlaceholderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLocalNumberDetailActivity target = this.target;
    // target is null only after a first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_loading = null;
    target.xrl_content = null;
    target.npv_placeHolder = null;
  }
}
