/*
 * Binds the class-list fragment layout, whose FrameLayout root holds a LoadingView and an
 * XRecyclerView. inflate creates the xsb_mine_fragment_class_list tree and defers to bind. bind
 * finds the two children by id and throws with the missing resource name if either is absent.
 * Otherwise it returns an immutable holder whose fields point into that tree.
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

public final class XsbMineFragmentClassListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final XRecyclerView rvClassList;

  private XsbMineFragmentClassListBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull FrameLayout root,
      @NonNull XRecyclerView rvClassList) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.root = root;
    this.rvClassList = rvClassList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineFragmentClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineFragmentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the view through addView, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_fragment_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineFragmentClassListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // root is the root view itself, so it needs no lookup and can never be reported missing; the
      // root field and getRoot return the same object.
      FrameLayout root = (FrameLayout) rootView;

      // If loading_view was found but this list is not, id holds R.id.rv_class_list on exit, and
      // that name goes into the exception.
      id = R.id.rv_class_list;
      XRecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      return new XsbMineFragmentClassListBinding((FrameLayout) rootView, loadingView, root,
          rvClassList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
