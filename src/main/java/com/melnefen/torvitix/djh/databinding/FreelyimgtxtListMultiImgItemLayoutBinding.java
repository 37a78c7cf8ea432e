/*
 * Binds a list item layout rooted at a LinearLayout to typed fields for a MultiImageViewLayout and
 * an EllipsizeTextView. inflate builds the tree and calls bind. bind resolves the two children by
 * id and throws on the first missing one, reporting it by resource name.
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
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.MultiImageViewLayout;

public final class FreelyimgtxtListMultiImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageViewLayout columnItemGridId;

  /**
   * Holds the root itself, which bind assigns by cast, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout listRootId;

  @NonNull
  public final EllipsizeTextView remarkId;

  private FreelyimgtxtListMultiImgItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageViewLayout columnItemGridId, @NonNull LinearLayout listRootId,
      @NonNull EllipsizeTextView remarkId) {
    this.rootView = rootView;
    this.columnItemGridId = columnItemGridId;
    this.listRootId = listRootId;
    this.remarkId = remarkId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyimgtxtListMultiImgItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyimgtxtListMultiImgItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that it happens only on request. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.freelyimgtxt_list_multi_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyimgtxtListMultiImgItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run column_item_grid_id and then remark_id, with the root cast between them. A break
    // leaves id at the view that was missing.
    missingId: {
      id = R.id.column_item_grid_id;
      MultiImageViewLayout columnItemGridId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemGridId == null) {
        break missingId;
      }

      // The root's own id is not searched, because findChildViewById looks only below the root.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout listRootId = (LinearLayout) rootView;

      id = R.id.remark_id;
      EllipsizeTextView remarkId = ViewBindings.findChildViewById(rootView, id);
      if (remarkId == null) {
        break missingId;
      }

      return new FreelyimgtxtListMultiImgItemLayoutBinding((LinearLayout) rootView, columnItemGridId,
          listRootId, remarkId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
