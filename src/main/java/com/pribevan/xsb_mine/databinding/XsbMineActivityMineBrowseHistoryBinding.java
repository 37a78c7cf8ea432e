/*
 * Binds the browse-history screen: a LinearLayout holding a loading view, a pager, a tab strip and
 * a list. inflate creates the tree and delegates to bind. bind fetches the four children by id in
 * a fixed order and constructs the immutable binding. It stops at the first view it cannot find
 * and raises a NullPointerException naming it. The pager and the tab strip are separate fields, so
 * any linking between them happens outside this class.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.view.LoadingView;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMineBrowseHistoryBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; every public field is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ViewPager vpContainer;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  @NonNull
  public final XRecyclerView xrvContent;

  /**
   * Private, so instances only come from bind, after all four lookups have succeeded.
   */
  private XsbMineActivityMineBrowseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull ViewPager vpContainer,
      @NonNull ViewPagerTabLayout vtlVTab, @NonNull XRecyclerView xrvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.vpContainer = vpContainer;
    this.vtlVTab = vtlVTab;
    this.xrvContent = xrvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMineBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMineBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root and not parent; attaching happens on
    // the next lines instead.
    View root = inflater.inflate(R.layout.xsb_mine_activity_mine_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMineBrowseHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Order is loadingView, vp_container, vtl_vTab, xrv_content. If the pager and the list were
    // both missing, only vp_container would be reported.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.vtl_vTab;
      ViewPagerTabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      id = R.id.xrv_content;
      XRecyclerView xrvContent = ViewBindings.findChildViewById(rootView, id);
      if (xrvContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new XsbMineActivityMineBrowseHistoryBinding((LinearLayout) rootView, loadingView,
          vpContainer, vtlVTab, xrvContent);
    }
    // Turns the last assigned id into a resource name such as "package:id/entry" for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
