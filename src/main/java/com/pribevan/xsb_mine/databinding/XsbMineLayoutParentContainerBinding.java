/*
 * Binds a LinearLayout root that holds a ViewPager and a ViewPagerTabLayout to typed fields.
 * inflate builds R.layout.xsb_mine_layout_parent_container and passes its root to bind. bind looks
 * up vpContainer, then vtlVTab. The first missing view ends the lookups, and its resource name
 * goes into a NullPointerException.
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

import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_mine.R;

public final class XsbMineLayoutParentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpContainer;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  private XsbMineLayoutParentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpContainer, @NonNull ViewPagerTabLayout vtlVTab) {
    this.rootView = rootView;
    this.vpContainer = vpContainer;
    this.vtlVTab = vtlVTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutParentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutParentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_layout_parent_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutParentContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order decides the error message: when both views are missing, the exception names
      // vp_container.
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

      // The root is cast only after both lookups, so a missing child is reported before a wrong
      // root type.
      return new XsbMineLayoutParentContainerBinding((LinearLayout) rootView, vpContainer, vtlVTab);
    }
    // id holds exactly the lookup that failed, either R.id.vp_container or R.id.vtl_vTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
