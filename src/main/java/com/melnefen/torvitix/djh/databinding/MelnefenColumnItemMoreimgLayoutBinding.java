/*
 * Binds an inflated multi-image row, exposing a MultiImageViewLayout grid, a CustormListTextTitle
 * and a LinearLayout top section. inflate creates the view tree from the layout resource. bind
 * then resolves the three children by id, and only when all are found does it build the instance
 * through the private constructor. The binding holds the root and children as final references for
 * the rest of its life.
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

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.MultiImageViewLayout;

public final class MelnefenColumnItemMoreimgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageViewLayout columnItemGridId;

  @NonNull
  public final CustormListTextTitle columnItemTitleId;

  @NonNull
  public final LinearLayout columnItemTopId;

  private MelnefenColumnItemMoreimgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageViewLayout columnItemGridId,
      @NonNull CustormListTextTitle columnItemTitleId, @NonNull LinearLayout columnItemTopId) {
    this.rootView = rootView;
    this.columnItemGridId = columnItemGridId;
    this.columnItemTitleId = columnItemTitleId;
    this.columnItemTopId = columnItemTopId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemMoreimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller gets a detached row to place
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemMoreimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets the parent supply layout parameters without the inflater adding the view.
    // addView below does that step only when the flag asks for it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.melnefen_column_item_moreimg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemMoreimgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of the block with id left at the failed lookup. For example,
    // if the grid is found but column_item_title_id is not, the error names the title id and the
    // top-section lookup never runs.
    missingId: {
      id = R.id.column_item_grid_id;
      MultiImageViewLayout columnItemGridId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemGridId == null) {
        break missingId;
      }

      id = R.id.column_item_title_id;
      CustormListTextTitle columnItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTitleId == null) {
        break missingId;
      }

      id = R.id.column_item_top_id;
      LinearLayout columnItemTopId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTopId == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new MelnefenColumnItemMoreimgLayoutBinding((LinearLayout) rootView, columnItemGridId,
          columnItemTitleId, columnItemTopId);
    }
    // The failing id is converted to its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
