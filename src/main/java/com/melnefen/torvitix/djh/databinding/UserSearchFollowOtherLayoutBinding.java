/*
 * Turns the user_search_follow_other_layout resource into typed references to five child views
 * under a ConstraintLayout root: two ImageViews, a DslTabLayout, a ViewPager2 and an AppToolbar.
 * inflate builds the tree and calls bind. bind looks each view up by id in a fixed order and
 * either constructs the binding or throws, naming the first missing id.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.djh.R;

public final class UserSearchFollowOtherLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAppTitleBackRoot;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DslTabLayout melnefenDynamicTabbarId;

  @NonNull
  public final ViewPager2 melnefenFragmentRootId;

  @NonNull
  public final AppToolbar topRootId;

  /**
   * Private and unchecked. bind passes it only views it has already found.
   */
  private UserSearchFollowOtherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAppTitleBackRoot, @NonNull ImageView back,
      @NonNull DslTabLayout melnefenDynamicTabbarId, @NonNull ViewPager2 melnefenFragmentRootId,
      @NonNull AppToolbar topRootId) {
    this.rootView = rootView;
    this.addAppTitleBackRoot = addAppTitleBackRoot;
    this.back = back;
    this.melnefenDynamicTabbarId = melnefenDynamicTabbarId;
    this.melnefenFragmentRootId = melnefenFragmentRootId;
    this.topRootId = topRootId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSearchFollowOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. With no parent the inflater cannot build layout parameters for the root,
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchFollowOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind searches and
    // casts, not the parent.
    View root = inflater.inflate(R.layout.user_search_follow_other_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSearchFollowOtherLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each view found is held in a local until the constructor call. A miss abandons them all by
    // breaking out.
    missingId: {
      id = R.id.add_app_title_back_root;
      ImageView addAppTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (addAppTitleBackRoot == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.melnefen_dynamic_tabbar_id;
      DslTabLayout melnefenDynamicTabbarId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenDynamicTabbarId == null) {
        break missingId;
      }

      id = R.id.melnefen_fragment_root_id;
      ViewPager2 melnefenFragmentRootId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenFragmentRootId == null) {
        break missingId;
      }

      // With only top_root_id absent, all four earlier lookups succeed and the message names
      // top_root_id.
      id = R.id.top_root_id;
      AppToolbar topRootId = ViewBindings.findChildViewById(rootView, id);
      if (topRootId == null) {
        break missingId;
      }

      // The cast happens after all five lookups, so a wrong root class surfaces as
      // ClassCastException rather than as the missing-view message.
      return new UserSearchFollowOtherLayoutBinding((ConstraintLayout) rootView, addAppTitleBackRoot,
          back, melnefenDynamicTabbarId, melnefenFragmentRootId, topRootId);
    }
    // Reached only through break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
