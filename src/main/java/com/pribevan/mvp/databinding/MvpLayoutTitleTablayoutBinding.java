/*
 * Wraps a layout whose only view is a ViewPagerTabLayout, exposed twice: as the root and as
 * mvpTitleTab. Each inflate overload inflates the layout, adds it to parent only on request, and
 * returns bind's result, which checks for null and casts.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.view.tablayout.ViewPagerTabLayout;

public final class MvpLayoutTitleTablayoutBinding implements ViewBinding {
  @NonNull
  private final ViewPagerTabLayout rootView;

  @NonNull
  public final ViewPagerTabLayout mvpTitleTab;

  private MvpLayoutTitleTablayoutBinding(@NonNull ViewPagerTabLayout rootView,
      @NonNull ViewPagerTabLayout mvpTitleTab) {
    this.rootView = rootView;
    this.mvpTitleTab = mvpTitleTab;
  }

  @Override
  @NonNull
  public ViewPagerTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvpLayoutTitleTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvpLayoutTitleTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true is honoured through addView after inflation, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.mvp_layout_title_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvpLayoutTitleTablayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the tab layout; if the layout's root were another type, this cast would
    // throw ClassCastException.
    ViewPagerTabLayout mvpTitleTab = (ViewPagerTabLayout) rootView;

    return new MvpLayoutTitleTablayoutBinding((ViewPagerTabLayout) rootView, mvpTitleTab);
  }
}
