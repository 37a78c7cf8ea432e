/*
 * View binding for the act_djh_personal_homepage_detail layout: a ConstraintLayout root with a
 * ViewPager2, an included head section and a TabLayout. inflate creates the tree and passes it to
 * bind. bind checks the three children in a fixed order (pager, head include, tabs), stops at the
 * first one missing and reports it by resource name. The head include is exposed as a nested
 * LayoutDjhPersonalHomepageHeadBinding rather than a raw view.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnefen.torvitix.djh.R;

public final class ActDjhPersonalHomepageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 dphdArticlesViewpager;

  /**
   * Holds the binding of the included layout, not the included view itself, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutDjhPersonalHomepageHeadBinding dphdHeadInclude;

  @NonNull
  public final TabLayout dphdTabsTlayout;

  private ActDjhPersonalHomepageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 dphdArticlesViewpager,
      @NonNull LayoutDjhPersonalHomepageHeadBinding dphdHeadInclude,
      @NonNull TabLayout dphdTabsTlayout) {
    this.rootView = rootView;
    this.dphdArticlesViewpager = dphdArticlesViewpager;
    this.dphdHeadInclude = dphdHeadInclude;
    this.dphdTabsTlayout = dphdTabsTlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDjhPersonalHomepageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDjhPersonalHomepageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params only; it joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_djh_personal_homepage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDjhPersonalHomepageDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Leaving this block early skips construction and falls through to the named error below.
    missingId: {
      id = R.id.dphd_articles_viewpager;
      ViewPager2 dphdArticlesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (dphdArticlesViewpager == null) {
        break missingId;
      }

      id = R.id.dphd_head_include;
      View dphdHeadInclude = ViewBindings.findChildViewById(rootView, id);
      if (dphdHeadInclude == null) {
        break missingId;
      }
      // Binding the include runs that class's own checks, so a view missing inside the head
      // section throws from there before the tabs are looked up.
      LayoutDjhPersonalHomepageHeadBinding binding_dphdHeadInclude = LayoutDjhPersonalHomepageHeadBinding.bind(dphdHeadInclude);

      id = R.id.dphd_tabs_tlayout;
      // This lookup only runs if the pager and the head include were both found.
      TabLayout dphdTabsTlayout = ViewBindings.findChildViewById(rootView, id);
      if (dphdTabsTlayout == null) {
        break missingId;
      }

      return new ActDjhPersonalHomepageDetailBinding((ConstraintLayout) rootView,
          dphdArticlesViewpager, binding_dphdHeadInclude, dphdTabsTlayout);
    }
    // For example, if the pager is found but dphd_head_include is not, id equals
    // R.id.dphd_head_include here and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
