/*
 * Connects the course detail activity to its layout. The constructor looks up each required view
 * under the given root and stores it in the activity's fields. It also hooks the study button so
 * that taps reach the activity's onClick through a debouncing listener. unbind undoes this by
 * nulling those fields and removing the listener, and it may run only once per binding.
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
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;

public class FamilyEducationCoursePicTextDetailActivity_ViewBinding implements Unbinder {
  private FamilyEducationCoursePicTextDetailActivity activity;

  private View goStudyView;

  @UiThread
  public FamilyEducationCoursePicTextDetailActivity_ViewBinding(
      FamilyEducationCoursePicTextDetailActivity activity) {
    // Binding against the window's decor view means the activity's content view must already be
    // set, or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FamilyEducationCoursePicTextDetailActivity_ViewBinding(
      final FamilyEducationCoursePicTextDetailActivity activity, View source) {
    this.activity = activity;

    activity.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", BaseWebView.class);
    activity.ll_parent = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goStudy, "field 'tv_goStudy' and method 'onClick'");
    activity.tv_goStudy = Utils.castView(view, R.id.tv_goStudy, "field 'tv_goStudy'", RoundTextView.class);
    // Kept so that unbind can still detach the click listener after the activity's field has been
    // cleared.
    goStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyEducationCoursePicTextDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind call hit the exception above.
    this.activity = null;

    activity.web_content = null;
    activity.ll_parent = null;
    activity.tv_goStudy = null;
    activity.loadingView = null;

    goStudyView.setOnClickListener(null);
    goStudyView = null;
  }
}
