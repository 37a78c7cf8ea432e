/*
 * Binds a page layout rooted at a FrameLayout to typed fields for an EmptyLayout, a
 * BetterSmartRefreshLayout and a SuperRecyclerView. Either inflate method creates the tree and
 * passes it to bind, and bind can also be called directly on a view inflated elsewhere. All three
 * children are required: bind resolves them in order and throws if any one is absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.EmptyLayout;
import com.melnefen.torvitix.newsdetail.SuperRecyclerView;
import com.torvitix.base.smartrefresh.BetterSmartRefreshLayout;

public final class FreelyUserWtoutiaoPageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final BetterSmartRefreshLayout fgRefresh;

  @NonNull
  public final SuperRecyclerView viewHolder;

  private FreelyUserWtoutiaoPageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull BetterSmartRefreshLayout fgRefresh,
      @NonNull SuperRecyclerView viewHolder) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fgRefresh = fgRefresh;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyUserWtoutiaoPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyUserWtoutiaoPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the addView call below controls attaching. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.freely_user_wtoutiao_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyUserWtoutiaoPageLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run error_layout, then fg_refresh, then view_holder. The first absent view ends the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fg_refresh;
      BetterSmartRefreshLayout fgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fgRefresh == null) {
        break missingId;
      }

      id = R.id.view_holder;
      SuperRecyclerView viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new FreelyUserWtoutiaoPageLayoutBinding((FrameLayout) rootView, errorLayout,
          fgRefresh, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
