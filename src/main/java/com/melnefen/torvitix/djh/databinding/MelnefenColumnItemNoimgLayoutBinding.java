/*
 * Binds an inflated text-only item row, holding a CustormListTextTitle and two LinearLayout
 * sections whose field names mark them as the top and bottom areas. Both inflate overloads end in
 * bind. bind checks for the three children in order and, if all exist, constructs the binding
 * through the private constructor. A missing child results in a NullPointerException naming that
 * child rather than a binding with null fields.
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

public final class MelnefenColumnItemNoimgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout columnItemButtomRoot;

  @NonNull
  public final CustormListTextTitle columnItemTitleId;

  @NonNull
  public final LinearLayout columnItemTopId;

  private MelnefenColumnItemNoimgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnItemButtomRoot, @NonNull CustormListTextTitle columnItemTitleId,
      @NonNull LinearLayout columnItemTopId) {
    this.rootView = rootView;
    this.columnItemButtomRoot = columnItemButtomRoot;
    this.columnItemTitleId = columnItemTitleId;
    this.columnItemTopId = columnItemTopId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemNoimgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemNoimgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout
    // parameters while leaving the attach step under the caller's control. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.melnefen_column_item_noimg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemNoimgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom section, title, top section. The first null breaks to the
    // throw with id still set to that lookup. If only column_item_top_id is missing, the first two
    // succeed and the message names column_item_top_id.
    missingId: {
      id = R.id.column_item_buttom_root;
      LinearLayout columnItemButtomRoot = ViewBindings.findChildViewById(rootView, id);
      if (columnItemButtomRoot == null) {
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

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new MelnefenColumnItemNoimgLayoutBinding((LinearLayout) rootView, columnItemButtomRoot,
          columnItemTitleId, columnItemTopId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
