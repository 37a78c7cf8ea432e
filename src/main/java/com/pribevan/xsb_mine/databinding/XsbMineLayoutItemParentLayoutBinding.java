/*
 * Binds the item-parent layout, a FrameLayout root holding one NestedRecyclerView, to typed
 * fields. inflate builds the layout and passes it to bind. bind takes the root itself as
 * flItemParent and looks up mineRvContent by id, throwing with that id's resource name when the
 * view is missing.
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

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class XsbMineLayoutItemParentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemParent;

  @NonNull
  public final NestedRecyclerView mineRvContent;

  private XsbMineLayoutItemParentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItemParent, @NonNull NestedRecyclerView mineRvContent) {
    this.rootView = rootView;
    // flItemParent and rootView are the same FrameLayout, both set from the one cast in bind.
    this.flItemParent = flItemParent;
    this.mineRvContent = mineRvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutItemParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutItemParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_layout_item_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutItemParentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before the missing-id check is reached.
      FrameLayout flItemParent = (FrameLayout) rootView;

      id = R.id.mine_rv_content;
      NestedRecyclerView mineRvContent = ViewBindings.findChildViewById(rootView, id);
      if (mineRvContent == null) {
        break missingId;
      }

      return new XsbMineLayoutItemParentLayoutBinding((FrameLayout) rootView, flItemParent,
          mineRvContent);
    }
    // Only mineRvContent can be missing here, so id always holds R.id.mine_rv_content at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
