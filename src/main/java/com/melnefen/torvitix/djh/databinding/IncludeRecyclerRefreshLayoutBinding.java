/*
 * Binds include_recycler_refresh_layout, a ConstraintLayout root holding a SmartRefreshLayout, a
 * RecyclerView and a StateView. Both inflate overloads end in bind. bind looks up each child by ID
 * in a fixed order and either returns a binding with all three views or throws, naming the first
 * view it could not find. The root is kept privately and exposed through getRoot, while the three
 * children are public final fields.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.djh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IncludeRecyclerRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout fgrefesh;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final StateView stateview;

  private IncludeRecyclerRefreshLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout fgrefesh, @NonNull RecyclerView recycle,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.fgrefesh = fgrefesh;
    this.recycle = recycle;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecyclerRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecyclerRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so attachment depends on the flag alone; a null parent with
    // attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.include_recycler_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecyclerRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if fgrefesh and recycle are found but stateview is
    // not, id is R.id.stateview when the block is left.
    missingId: {
      id = R.id.fgrefesh;
      SmartRefreshLayout fgrefesh = ViewBindings.findChildViewById(rootView, id);
      if (fgrefesh == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new IncludeRecyclerRefreshLayoutBinding((ConstraintLayout) rootView, fgrefesh, recycle,
          stateview);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
