/*
 * Binds merge_news_refresh_layout, whose views are inflated straight into a caller's container
 * rather than under a root of their own. inflate adds the views to parent and then binds parent
 * itself, so getRoot returns that container and the refresh layout and list are found among its
 * descendants. bind can also be given any existing view that already contains both ids.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.SuperRecyclerView;
import com.torvitix.base.smartrefresh.BetterSmartRefreshLayout;

public final class MergeNewsRefreshLayoutBinding implements ViewBinding {
  /**
   * Plain View type, because the root is whichever container received the views rather than an
   * element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BetterSmartRefreshLayout fgRefresh;

  @NonNull
  public final SuperRecyclerView viewHolder;

  private MergeNewsRefreshLayoutBinding(@NonNull View rootView,
      @NonNull BetterSmartRefreshLayout fgRefresh, @NonNull SuperRecyclerView viewHolder) {
    this.rootView = rootView;
    this.fgRefresh = fgRefresh;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link R.layout#merge_news_refresh_layout merge_news_refresh_layout} to be added to a
   * given parent.
   *
   * @param parent Parent to which the new views will be added. Must not be {@code null}.
   */
  @NonNull
  public static MergeNewsRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are added to it directly and it then serves as the
    // bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent. The return value
    // is not needed, since parent is bound directly.
    inflater.inflate(R.layout.merge_news_refresh_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeNewsRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Looks up fg_refresh, then view_holder; the first one absent ends the block and is named in
    // the error.
    missingId: {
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

      // No cast is made: rootView is stored as given, whatever container class it is.
      return new MergeNewsRefreshLayoutBinding(rootView, fgRefresh, viewHolder);
    }
    // Resolves the id of the missing view, fg_refresh or view_holder, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
