/*
 * Binds the xsb_view_dialog_viewpager_item_grid layout, whose root is itself a RecyclerView with
 * no child views to look up. inflate creates the tree detached, adds it to parent only on request,
 * and passes it to bind. bind rejects null and wraps the root cast to RecyclerView, which getRoot
 * returns.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.R;

public final class XsbViewDialogViewpagerItemGridBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private XsbViewDialogViewpagerItemGridBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewDialogViewpagerItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogViewpagerItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RecyclerView root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xsb_view_dialog_viewpager_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogViewpagerItemGridBinding bind(@NonNull View rootView) {
    // With no child lookups, null is the only case checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView makes this cast throw a ClassCastException.
    return new XsbViewDialogViewpagerItemGridBinding((RecyclerView) rootView);
  }
}
