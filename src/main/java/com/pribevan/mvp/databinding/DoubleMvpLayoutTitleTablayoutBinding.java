/*
 * Binds double_mvp_layout_title_tablayout, whose only view is a ViewPagerTabLayout root. The root
 * and mvpTitleTabDoubleHome are therefore the same object. bind makes no child lookups and only
 * checks for null and casts the given view.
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

public final class DoubleMvpLayoutTitleTablayoutBinding implements ViewBinding {

  @NonNull
  private final ViewPagerTabLayout rootView;

  @NonNull
  public final ViewPagerTabLayout mvpTitleTabDoubleHome;

  private DoubleMvpLayoutTitleTablayoutBinding(@NonNull ViewPagerTabLayout rootView,
      @NonNull ViewPagerTabLayout mvpTitleTabDoubleHome) {
    this.rootView = rootView;
    this.mvpTitleTabDoubleHome = mvpTitleTabDoubleHome;
  }

  @Override
  @NonNull
  public ViewPagerTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleMvpLayoutTitleTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleMvpLayoutTitleTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.double_mvp_layout_title_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleMvpLayoutTitleTablayoutBinding bind(@NonNull View rootView) {
    // Rejects null up front, because the cast below would let a null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the root itself, not a child, since the layout holds just this one view.
    ViewPagerTabLayout mvpTitleTabDoubleHome = (ViewPagerTabLayout) rootView;

    return new DoubleMvpLayoutTitleTablayoutBinding((ViewPagerTabLayout) rootView,
        mvpTitleTabDoubleHome);
  }
}
