/*
 * Binds a FrameLayout root holding a LoadingView and an XRecyclerView to typed fields. inflate
 * builds R.layout.xsb_mine_layout_recyclerview and passes its root to bind. bind looks up
 * lv_loading, then rv_data, throwing on the first missing one, and casts the root only after both
 * are found.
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

public final class XsbMineLayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final XRecyclerView rvData;

  private XsbMineLayoutRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView lvLoading, @NonNull XRecyclerView rvData) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.xsb_mine_layout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The loading view is checked first, so when both views are missing, the error names
      // lv_loading.
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.rv_data;
      XRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // This is reached only when both children exist; a root that is not a FrameLayout then fails
      // with ClassCastException.
      return new XsbMineLayoutRecyclerviewBinding((FrameLayout) rootView, lvLoading, rvData);
    }
    // id still holds whichever of the two ids failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
