/*
 * Inflates the news_activity_news_edit_news_tab layout and exposes its close image, its top
 * LinearLayout and two XRecyclerView lists found under rlv_allTab and rlv_mineTab. bind looks up
 * each one by id in field order and builds the binding only when all four are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id that is missing. The
 * root LinearLayout is returned by getRoot.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsActivityNewsEditNewsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imbClose;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Has the same type as rlvMineTab; the two differ only by the id they were found under, so
   * exchanging those ids in the layout would silently exchange these fields.
   */
  @NonNull
  public final XRecyclerView rlvAllTab;

  @NonNull
  public final XRecyclerView rlvMineTab;

  private NewsActivityNewsEditNewsTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imbClose, @NonNull LinearLayout llTop, @NonNull XRecyclerView rlvAllTab,
      @NonNull XRecyclerView rlvMineTab) {
    this.rootView = rootView;
    this.imbClose = imbClose;
    this.llTop = llTop;
    this.rlvAllTab = rlvAllTab;
    this.rlvMineTab = rlvMineTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsEditNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsEditNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the view handed to bind is this layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.news_activity_news_edit_news_tab, parent, false);
    // A null parent with attachToParent set throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure. For example, if ll_top and rlv_mineTab are both absent, the
   * message names ll_top and rlv_mineTab is never searched.
   */
  @NonNull
  public static NewsActivityNewsEditNewsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imb_close;
      ImageView imbClose = ViewBindings.findChildViewById(rootView, id);
      if (imbClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlv_allTab;
      XRecyclerView rlvAllTab = ViewBindings.findChildViewById(rootView, id);
      if (rlvAllTab == null) {
        break missingId;
      }

      id = R.id.rlv_mineTab;
      XRecyclerView rlvMineTab = ViewBindings.findChildViewById(rootView, id);
      if (rlvMineTab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws ClassCastException after
      // all four lookups have succeeded.
      return new NewsActivityNewsEditNewsTabBinding((LinearLayout) rootView, imbClose, llTop,
          rlvAllTab, rlvMineTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
