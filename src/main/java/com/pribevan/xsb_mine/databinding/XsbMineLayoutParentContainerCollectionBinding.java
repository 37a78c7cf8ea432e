/*
 * Has the same fields and bind steps as XsbMineLayoutParentContainerBinding, but inflates
 * R.layout.xsb_mine_layout_parent_container_collection. Both layouts use the ids vp_container and
 * vtl_vTab, and this class ties the returned type to the collection layout. bind throws on the
 * first missing view, and the root is cast to LinearLayout only after both lookups succeed.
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

public final class XsbMineLayoutParentContainerCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpContainer;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  private XsbMineLayoutParentContainerCollectionBinding(@NonNull LinearLayout rootView,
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
  public static XsbMineLayoutParentContainerCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutParentContainerCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the non-collection binding. The view is added to
    // parent by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xsb_mine_layout_parent_container_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutParentContainerCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If both views are missing, the error names vp_container, because it is checked first.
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

      // The LinearLayout cast comes last, so a wrong root type shows up only after both children
      // are found.
      return new XsbMineLayoutParentContainerCollectionBinding((LinearLayout) rootView, vpContainer,
          vtlVTab);
    }
    // The message carries the resource name of the single id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
