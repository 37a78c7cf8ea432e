/*
 * Binds FamilyEducationFragment's pager, tab layout and search button to views in a source view,
 * and clears those bindings on unbind.
 */
package com.torsadex.familyeducation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsadex.familyeducation.R;
import com.pribevan.view.tablayout.ViewPagerTabLayout;

public class FamilyEducationFragment_ViewBinding implements Unbinder {
  private FamilyEducationFragment target;

  private View imgSearchView;

  @UiThread
  public FamilyEducationFragment_ViewBinding(final FamilyEducationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // a null field.
    target.vp_familyEdu = Utils.findRequiredViewAsType(source, R.id.vp_familyEdu, "field 'vp_familyEdu'", ViewPager.class);
    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", ViewPagerTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
    // The debouncing listener drops rapid repeat clicks before calling target.onClick.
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
    FamilyEducationFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_familyEdu = null;
    target.tab_title = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
