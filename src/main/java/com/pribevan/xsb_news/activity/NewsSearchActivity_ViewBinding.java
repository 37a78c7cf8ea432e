/*
 * Connects NewsSearchActivity's view fields to views found under a source view, and routes clicks
 * on the cancel button and the three condition tabs to the activity's onClick. The constructor
 * fills every field in turn and fails if any required view is missing or of the wrong type. Unbind
 * later clears those fields and detaches the four click listeners. The four clickable views are
 * kept in their own fields so unbind can remove their listeners after the activity's fields are
 * nulled.
 */
package com.pribevan.xsb_news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  /**
   * Kept so unbind can detach the listener set in the constructor; the three fields below serve
   * the same purpose.
   */
  private View viewFlCancel;

  private View viewRtvAllType;

  private View viewRtvAllChannel;

  private View viewRtvAllHistory;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field in that message.
    target.ll_result = Utils.findRequiredView(source, R.id.ll_result, "field 'll_result'");
    target.rev_search = Utils.findRequiredViewAsType(source, R.id.rev_search, "field 'rev_search'", RoundEditTextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // The view is fetched once as a plain View for the listener, then cast with a type check for
    // the field.
    view = Utils.findRequiredView(source, R.id.fl_cancel, "field 'fl_cancel' and method 'onClick'");
    target.fl_cancel = Utils.castView(view, R.id.fl_cancel, "field 'fl_cancel'", FrameLayout.class);
    viewFlCancel = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same onClick, which must tell the views apart itself.
        target.onClick(clickedView);
      }
    });
    target.lv_loading = Utils.findRequiredViewAsType(source, R.id.lv_loading, "field 'lv_loading'", LoadingView.class);
    target.xrv_hotSearch = Utils.findRequiredViewAsType(source, R.id.xrv_hotSearch, "field 'xrv_hotSearch'", RecyclerView.class);
    target.xrv_keyWordSearch = Utils.findRequiredViewAsType(source, R.id.xrv_keyWordSearch, "field 'xrv_keyWordSearch'", XRecyclerView.class);
    target.xrv_result = Utils.findRequiredViewAsType(source, R.id.xrv_result, "field 'xrv_result'", XRecyclerView.class);
    target.trv_empty = Utils.findRequiredViewAsType(source, R.id.trv_empty, "field 'trv_empty'", TextView.class);
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    // The three condition tabs bound here are the labels into which the condition popup writes the
    // chosen option's description.
    view = Utils.findRequiredView(source, R.id.rtv_allType, "field 'rtv_allType' and method 'onClick'");
    target.rtv_allType = Utils.castView(view, R.id.rtv_allType, "field 'rtv_allType'", RoundTextView.class);
    viewRtvAllType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_allChannel, "field 'rtv_allChannel' and method 'onClick'");
    target.rtv_allChannel = Utils.castView(view, R.id.rtv_allChannel, "field 'rtv_allChannel'", RoundTextView.class);
    viewRtvAllChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_allHistory, "field 'rtv_allHistory' and method 'onClick'");
    target.rtv_allHistory = Utils.castView(view, R.id.rtv_allHistory, "field 'rtv_allHistory'", RoundTextView.class);
    viewRtvAllHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_searchCondition = Utils.findRequiredViewAsType(source, R.id.ll_searchCondition, "field 'll_searchCondition'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.lvConditionLoading = Utils.findRequiredViewAsType(source, R.id.lvConditionLoading, "field 'lvConditionLoading'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call throw instead of clearing
    // twice.
    NewsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references these views after unbinding.
    target.ll_result = null;
    target.rev_search = null;
    target.fl_content = null;
    target.fl_cancel = null;
    target.lv_loading = null;
    target.xrv_hotSearch = null;
    target.xrv_keyWordSearch = null;
    target.xrv_result = null;
    target.trv_empty = null;
    target.view_status_bar = null;
    target.rtv_allType = null;
    target.rtv_allChannel = null;
    target.rtv_allHistory = null;
    target.ll_searchCondition = null;
    target.appBar = null;
    target.lvConditionLoading = null;

    // Removes the listeners, whose inner classes hold the activity, then drops the view
    // references.
    viewFlCancel.setOnClickListener(null);
    viewFlCancel = null;
    viewRtvAllType.setOnClickListener(null);
    viewRtvAllType = null;
    viewRtvAllChannel.setOnClickListener(null);
    viewRtvAllChannel = null;
    viewRtvAllHistory.setOnClickListener(null);
    viewRtvAllHistory = null;
  }
}
