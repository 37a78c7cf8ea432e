/*
 * Wraps the header layout of a recommended list, which is a LinearLayout root holding one
 * ByRecyclerView. bind finds that child by id and throws a NullPointerException with the id's
 * resource name when it is absent. inflate inflates the layout and then calls bind.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

public final class ItemDynamicRecommentHeadLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ByRecyclerView byRecycleId;

  private ItemDynamicRecommentHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ByRecyclerView byRecycleId) {
    this.rootView = rootView;
    this.byRecycleId = byRecycleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicRecommentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicRecommentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate time and addView happens afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_recomment_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicRecommentHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path with id still naming
    // the missing view.
    missingId: {
      id = R.id.by_recycle_id;
      ByRecyclerView byRecycleId = ViewBindings.findChildViewById(rootView, id);
      if (byRecycleId == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDynamicRecommentHeadLayoutBinding((LinearLayout) rootView, byRecycleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
