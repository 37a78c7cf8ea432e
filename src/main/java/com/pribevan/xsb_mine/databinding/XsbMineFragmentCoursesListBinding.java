/*
 * Binds the courses-list fragment layout, a FrameLayout root with a LoadingView and an
 * XRecyclerView. inflate builds the xsb_mine_fragment_courses_list tree and hands it to bind. bind
 * resolves the two children in order and either returns a holder of final references or throws
 * naming the first id it could not resolve.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineFragmentCoursesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final XRecyclerView rvCoursesList;

  private XsbMineFragmentCoursesListBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull FrameLayout root,
      @NonNull XRecyclerView rvCoursesList) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.root = root;
    this.rvCoursesList = rvCoursesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineFragmentCoursesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineFragmentCoursesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params while returning the
    // layout root. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.xsb_mine_fragment_courses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineFragmentCoursesListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root field is the root view cast to FrameLayout, not a looked-up child. A root of
      // another type throws ClassCastException here, before the list lookup.
      FrameLayout root = (FrameLayout) rootView;

      // When this lookup fails, id still equals R.id.rv_courses_list, so the exception names the
      // list rather than loading_view.
      id = R.id.rv_courses_list;
      XRecyclerView rvCoursesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCoursesList == null) {
        break missingId;
      }

      return new XsbMineFragmentCoursesListBinding((FrameLayout) rootView, loadingView, root,
          rvCoursesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
