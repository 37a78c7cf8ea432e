/*
 * Binds the news_fragment_news_new_item_layout, whose ConstraintLayout root holds a
 * NewsTitleImageView and a ViewPager, to typed fields. inflate funnels into bind, which looks up
 * the two children and reuses the root as newsTitleViewParent. As a result, that field and getRoot
 * return the same object.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.mvp.widget.NewsTitleImageView;
import com.pribevan.xsb_news.R;

public final class NewsFragmentNewsNewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsTitleImageView civTitleBg;

  /**
   * Same object as rootView. bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout newsTitleViewParent;

  @NonNull
  public final ViewPager vpHomeRoot;

  private NewsFragmentNewsNewItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsTitleImageView civTitleBg, @NonNull ConstraintLayout newsTitleViewParent,
      @NonNull ViewPager vpHomeRoot) {
    this.rootView = rootView;
    this.civTitleBg = civTitleBg;
    this.newsTitleViewParent = newsTitleViewParent;
    this.vpHomeRoot = vpHomeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentNewsNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_fragment_news_new_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since the root is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsNewItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.civ_titleBg;
      NewsTitleImageView civTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (civTitleBg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because a child lookup would not return the
      // root. The cast throws ClassCastException for a non-ConstraintLayout root before the pager
      // lookup runs.
      ConstraintLayout newsTitleViewParent = (ConstraintLayout) rootView;

      id = R.id.vp_home_root;
      ViewPager vpHomeRoot = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeRoot == null) {
        break missingId;
      }

      return new NewsFragmentNewsNewItemLayoutBinding((ConstraintLayout) rootView, civTitleBg,
          newsTitleViewParent, vpHomeRoot);
    }
    // Reached only when civ_titleBg or vp_home_root is absent; id names whichever of the two
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
