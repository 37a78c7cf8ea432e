/*
 * Binds the search activity's list, search field and loading view into its fields and routes
 * clicks on the cancel view to its onClick. The cancel view is not stored on the activity. Its
 * reference is kept here only so unbind can detach the listener. unbind can run once; a second
 * call throws.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsadex.familyeducation.R;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.xrecyclerview.XRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View rtvCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.rcv_content = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcv_content'", XRecyclerView.class);
    target.rev_search = Utils.findRequiredViewAsType(source, R.id.rev_search, "field 'rev_search'", RoundEditTextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    // Required even though no field receives it: a missing cancel view throws during binding.
    view = Utils.findRequiredView(source, R.id.rtv_cancel, "method 'onClick'");
    rtvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and listener are released, so any later call fails the check
    // above.
    this.target = null;

    target.rcv_content = null;
    target.rev_search = null;
    target.loadingView = null;

    rtvCancelView.setOnClickListener(null);
    rtvCancelView = null;
  }
}
