/*
 * Binds the comment activity's loading view, list and comment text view to its fields through
 * ButterKnife's lookup helpers, and sends clicks on the comment text view to the activity's
 * onClick. unbind undoes all of this so the activity and its views can be released.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public class NewsDetailCommentActivity_ViewBinding implements Unbinder {
  private NewsDetailCommentActivity activity;

  /**
   * Holds the clickable view so unbind can remove its listener after the activity's field has been
   * set to null.
   */
  private View rtvCommentView;

  @UiThread
  public NewsDetailCommentActivity_ViewBinding(NewsDetailCommentActivity activity) {
    // Uses the whole window's decor view as the search root, so every bound id has to be somewhere
    // in that window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailCommentActivity_ViewBinding(final NewsDetailCommentActivity activity,
      View view) {
    this.activity = activity;

    activity.lv_loading = Utils.findRequiredViewAsType(view, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    activity.xrv_data = Utils.findRequiredViewAsType(view, R.id.xrv_data, "field 'xrv_data'", XRecyclerView.class);
    // findRequiredView throws if the id is missing, so a layout without rtv_comment fails at bind
    // time rather than later.
    view = Utils.findRequiredView(view, R.id.rtv_comment, "field 'rtv_comment' and method 'onClick'");
    activity.rtv_comment = Utils.castView(view, R.id.rtv_comment, "field 'rtv_comment'", TextView.class);
    rtvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailCommentActivity activity = this.activity;
    // A second call to unbind ends up here, because the first call sets the activity reference to
    // null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.lv_loading = null;
    activity.xrv_data = null;
    activity.rtv_comment = null;

    rtvCommentView.setOnClickListener(null);
    rtvCommentView = null;
  }
}
