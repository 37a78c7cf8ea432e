/*
 * Binds the follow-categories screen's three views into the activity's fields and sends
 * submit-button taps to its onClick through a debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and the click listener and may run
 * only once.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsadex.familyeducation.R;
import com.pribevan.view.LoadingView;

public class FamilyEducationCompleteDataActivity_ViewBinding implements Unbinder {
  private FamilyEducationCompleteDataActivity target;

  private View submitView;

  @UiThread
  public FamilyEducationCompleteDataActivity_ViewBinding(
      FamilyEducationCompleteDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyEducationCompleteDataActivity_ViewBinding(
      final FamilyEducationCompleteDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.rlv_content = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyEducationCompleteDataActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_content = null;
    target.tv_submit = null;
    target.loadingView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
