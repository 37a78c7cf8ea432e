/*
 * Links the report activity's annotated fields to views found in the given root and sends
 * report-button taps to onClick through a debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and the click listener and may be
 * called only once.
 */
package com.pribevan.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public class CommunityReportVideoActivity_ViewBinding implements Unbinder {
  private CommunityReportVideoActivity target;

  private View viewRtvReport;

  @UiThread
  public CommunityReportVideoActivity_ViewBinding(CommunityReportVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReportVideoActivity_ViewBinding(final CommunityReportVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.rg_radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_radioGroup, "field 'rg_radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rtv_report, "field 'rtv_report' and method 'onClick'");
    target.rtv_report = Utils.castView(view, R.id.rtv_report, "field 'rtv_report'", RoundTextView.class);
    // Kept so unbind can detach the click listener.
    viewRtvReport = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so one press sends at most one
    // report.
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
    CommunityReportVideoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.edt_content = null;
    target.rg_radioGroup = null;
    target.rtv_report = null;

    viewRtvReport.setOnClickListener(null);
    viewRtvReport = null;
  }
}
