/*
 * Looks up four views from the given root by id, checks their types and stores them in the
 * fragment's fields. unbind sets them to null and then refuses a second call.
 */
package com.pribevan.community.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

/**
 * The ButterKnife binding of {@link CommunityVideoViewPagerFragment}'s @BindView fields, as the
 * processor writes it (ButterKnife.bind finds it by name).
 */
public class CommunityVideoViewPagerFragment_ViewBinding implements Unbinder {
  private CommunityVideoViewPagerFragment target;

  /**
   * There is no one-argument form here. A fragment has no window, so the caller must pass the
   * fragment's inflated root view.
   */
  @UiThread
  public CommunityVideoViewPagerFragment_ViewBinding(CommunityVideoViewPagerFragment target, View source) {
    this.target = target;

    // Each of these throws if the id is missing or the view has another type, and the message
    // names the field.
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadingView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
    target.lv_more = Utils.findRequiredViewAsType(source, R.id.lv_more, "field 'lv_more'", RoundTextView.class);
    target.rtv_finish = Utils.findRequiredViewAsType(source, R.id.rtv_finish, "field 'rtv_finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityVideoViewPagerFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadView = null;
    target.srl_layout = null;
    target.lv_more = null;
    target.rtv_finish = null;
  }
}
