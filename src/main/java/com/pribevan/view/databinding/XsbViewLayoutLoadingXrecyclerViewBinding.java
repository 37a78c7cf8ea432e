/*
 * Binds xsb_view_layout_loading_xrecycler_view, a FrameLayout root holding a LoadingView and an
 * XRecyclerView. The inflate methods inflate the layout, add it to a parent if asked, and pass it
 * to bind. bind finds both children by id, first lv_loading and then xlv_recycler. It builds the
 * binding only when both are present, and otherwise throws an exception that names the first
 * missing id.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.R;
import com.pribevan.view.xrecyclerview.XRecyclerView;

/**
 * RecyclerView的loading
 */
public final class XsbViewLayoutLoadingXrecyclerViewBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. findChildViewById never matches it, so it is
   * cast rather than looked up.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final XRecyclerView xlvRecycler;

  private XsbViewLayoutLoadingXrecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull XRecyclerView xlvRecycler) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.xlvRecycler = xlvRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewLayoutLoadingXrecyclerViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // lv_loading is checked first, so if both children are absent the message names lv_loading,
      // not xlv_recycler.
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.xlv_recycler;
      XRecyclerView xlvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (xlvRecycler == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException.
      return new XsbViewLayoutLoadingXrecyclerViewBinding((FrameLayout) rootView, lvLoading,
          xlvRecycler);
    }
    // getResourceName gives package:type/entry. For example, a missing recycler yields a message
    // ending in id/xlv_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static XsbViewLayoutLoadingXrecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewLayoutLoadingXrecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for it. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.xsb_view_layout_loading_xrecycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
