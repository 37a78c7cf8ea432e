/*
 * Binds the teacher detail activity's views into the activity's fields and routes clicks on four
 * of them to its onClick method, then undoes all of this in unbind. The constructor looks up each
 * required view by id under a root view and casts it to the field's type. For each clickable view
 * it also keeps its own reference. unbind must run once after binding: it clears the activity's
 * fields and detaches the listeners through those saved references.
 */
package com.torsadex.familyeducation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.torsadex.familyeducation.R;
import com.pribevan.view.collapsedtext.MyCollapsedTextLayout;

public class FamilyEductionTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private FamilyEductionTeacherDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rbOneView;

  private View rbTwoView;

  private View civBackView;

  private View imgShareView;

  @UiThread
  public FamilyEductionTeacherDetailActivity_ViewBinding(
      FamilyEductionTeacherDetailActivity target) {
    // Uses the window's decor view as the search root, so each id may be anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyEductionTeacherDetailActivity_ViewBinding(
      final FamilyEductionTeacherDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.myCollapsedTextLayout = Utils.findRequiredViewAsType(source, R.id.mll_MyCollapsedText, "field 'myCollapsedTextLayout'", MyCollapsedTextLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.vp_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vp_viewpager'", ViewPager.class);
    // A view that is both a field and a click target is found once, cast for the field, saved for
    // unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.rb_one, "field 'rb_one' and method 'onClick'");
    target.rb_one = Utils.castView(view, R.id.rb_one, "field 'rb_one'", RadioButton.class);
    rbOneView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_two, "field 'rb_two' and method 'onClick'");
    target.rb_two = Utils.castView(view, R.id.rb_two, "field 'rb_two'", RadioButton.class);
    rbTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // toolBar is bound as a plain View, with no cast.
    target.toolBar = Utils.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    view = Utils.findRequiredView(source, R.id.civ_back, "field 'civ_back' and method 'onClick'");
    target.civ_back = Utils.castView(view, R.id.civ_back, "field 'civ_back'", ImageView.class);
    civBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    imgShareView = view;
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
    FamilyEductionTeacherDetailActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollapsedTextLayout = null;
    target.tv_name = null;
    target.img_header = null;
    target.tv_msg = null;
    target.vp_viewpager = null;
    target.rb_one = null;
    target.rb_two = null;
    target.rg_tab = null;
    target.appBar = null;
    target.toolBar = null;
    target.civ_back = null;
    target.tv_titleName = null;
    target.img_share = null;

    // Listeners are removed through the saved views, because the activity's fields were set to
    // null just above.
    rbOneView.setOnClickListener(null);
    rbOneView = null;
    rbTwoView.setOnClickListener(null);
    rbTwoView = null;
    civBackView.setOnClickListener(null);
    civBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
