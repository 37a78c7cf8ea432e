/*
 * Binds the rating bar and submit text views of the dialog from a view tree and routes submit
 * clicks to the dialog's onClick. unbind undoes this and can only run once.
 */
package com.torsadex.familyeducation.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsadex.familyeducation.R;

public class CourseAppraiseDialog_ViewBinding implements Unbinder {
  private CourseAppraiseDialog target;

  private View rtvSubmitView;

  @UiThread
  public CourseAppraiseDialog_ViewBinding(final CourseAppraiseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the source.
    view = Utils.findRequiredView(source, R.id.rtv_submit, "field 'rtv_submit' and method 'onClick'");
    target.rtv_submit = Utils.castView(view, R.id.rtv_submit, "field 'rtv_submit'", TextView.class);
    rtvSubmitView = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, which limits
    // repeat submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAppraiseDialog target = this.target;
    // A second unbind call ends here, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rtv_submit = null;
    target.rb_star = null;

    // Clearing the listener stops the submit view from keeping a reference to the dialog after
    // unbinding.
    rtvSubmitView.setOnClickListener(null);
    rtvSubmitView = null;
  }
}
