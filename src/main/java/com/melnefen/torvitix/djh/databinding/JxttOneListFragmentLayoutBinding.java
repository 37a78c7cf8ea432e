/*
 * Gives typed access to the views of jxtt_one_list_fragment_layout, whose root is a FrameLayout.
 * inflate builds the tree from that resource and passes the root to bind. bind resolves six
 * required descendants by id in a fixed order and throws a NullPointerException naming the first
 * id that is absent. A returned binding therefore never holds a null view.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.EmptyLayout;
import com.melnefen.torvitix.newsdetail.SuperRecyclerView;
import com.torvitix.base.smartrefresh.BetterSmartRefreshLayout;

public final class JxttOneListFragmentLayoutBinding implements ViewBinding {
  /**
   * The same view that bind was given, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final BetterSmartRefreshLayout fgRefresh;

  @NonNull
  public final SuperRecyclerView viewHolder;

  @NonNull
  public final ImageView xfCloseId;

  @NonNull
  public final ImageView xuanfuImgId;

  @NonNull
  public final ConstraintLayout xunfuId;

  private JxttOneListFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull BetterSmartRefreshLayout fgRefresh,
      @NonNull SuperRecyclerView viewHolder, @NonNull ImageView xfCloseId,
      @NonNull ImageView xuanfuImgId, @NonNull ConstraintLayout xunfuId) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fgRefresh = fgRefresh;
    this.viewHolder = viewHolder;
    this.xfCloseId = xfCloseId;
    this.xuanfuImgId = xuanfuImgId;
    this.xunfuId = xunfuId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JxttOneListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JxttOneListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root itself rather than
    // parent, which is what bind needs. When asked, the addView below does the attaching, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jxtt_one_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JxttOneListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is not looked up, because findChildViewById searches descendants only. The root
      // is reached through the cast in the return instead.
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

      id = R.id.xf_close_id;
      ImageView xfCloseId = ViewBindings.findChildViewById(rootView, id);
      if (xfCloseId == null) {
        break missingId;
      }

      id = R.id.xuanfu_img_id;
      ImageView xuanfuImgId = ViewBindings.findChildViewById(rootView, id);
      if (xuanfuImgId == null) {
        break missingId;
      }

      id = R.id.xunfu_id;
      ConstraintLayout xunfuId = ViewBindings.findChildViewById(rootView, id);
      if (xunfuId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout. It runs only
      // after all six lookups have succeeded.
      return new JxttOneListFragmentLayoutBinding((FrameLayout) rootView, errorLayout, fgRefresh,
          viewHolder, xfCloseId, xuanfuImgId, xunfuId);
    }
    // id still holds the value set just before the failed lookup. For example, if only fg_refresh
    // is missing, error_layout has passed and the message names fg_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
