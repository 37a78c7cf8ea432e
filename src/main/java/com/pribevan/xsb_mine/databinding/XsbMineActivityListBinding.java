/*
 * Binds the list layout, a LinearLayout root with a LoadingView and an XRecyclerView. inflate
 * produces the tree, attaches it only on request, and delegates to bind. bind resolves lv_loading
 * then rv_data and constructs the instance only when both exist, throwing a NullPointerException
 * with the missing id's name otherwise.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.LoadingView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView lvLoading;

  @NonNull
  public final XRecyclerView rvData;

  private XsbMineActivityListBinding(@NonNull LinearLayout rootView, @NonNull LoadingView lvLoading,
      @NonNull XRecyclerView rvData) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The null and false values from the one-argument overload leave the root detached. With
    // attachToParent true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.xsb_mine_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lv_loading;
      LoadingView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      // Checked only after lv_loading was found, so a layout missing both reports lv_loading.
      id = R.id.rv_data;
      XRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException for a root that is not a
      // LinearLayout.
      return new XsbMineActivityListBinding((LinearLayout) rootView, lvLoading, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
