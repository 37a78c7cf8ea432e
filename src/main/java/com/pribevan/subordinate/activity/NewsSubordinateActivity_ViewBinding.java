/*
 * Butter Knife–style binding for NewsSubordinateActivity. The constructor looks up three required
 * views under a source view, assigns them into the activity's fields, and routes tv_change clicks
 * through a debouncing listener to activity.onClick. unbind clears those fields and the listener,
 * and works only once.
 */
package com.pribevan.subordinate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.xsb_news.R;

public class NewsSubordinateActivity_ViewBinding implements Unbinder {
  private NewsSubordinateActivity activity;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View changeView;

  @UiThread
  public NewsSubordinateActivity_ViewBinding(NewsSubordinateActivity activity) {
    // Defaults the search root to the window's decor view, so the activity's content must already
    // be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NewsSubordinateActivity_ViewBinding(final NewsSubordinateActivity activity, View source) {
    this.activity = activity;

    activity.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    activity.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    // findRequiredView throws if the id is missing, and the description string names both the
    // field and the click method in that error.
    activity.tv_change = Utils.castView(changeView = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onClick'"), R.id.tv_change, "field 'tv_change'", TextView.class);
    changeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);     }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSubordinateActivity activity = this.activity;
    // activity is nulled on the first unbind, so a second call is detected and rejected here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.loadingView = null;
    activity.tv_title_title = null;
    activity.tv_change = null;

    changeView.setOnClickListener(null);
    changeView = null;
  }
}
