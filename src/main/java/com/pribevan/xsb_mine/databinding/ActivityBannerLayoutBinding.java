/*
 * Binds the activity_banner_layout: a Banner widget plus two RoundTextViews, one for the title and
 * one named hasMore, under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and calls bind. bind resolves banner1, bannerTitle and hasMore by ID in that order.
 * Either all three are found and wrapped in one binding with final fields, or a
 * NullPointerException reports the first one missing.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.widget.banner.Banner;

public final class ActivityBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner1;

  /**
   * This uses the same bannerTitle ID as the banner item layout. findChildViewById searches only
   * inside the given root, so each binding finds the view in its own tree.
   */
  @NonNull
  public final RoundTextView bannerTitle;

  @NonNull
  public final RoundTextView hasMore;

  private ActivityBannerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner1,
      @NonNull RoundTextView bannerTitle, @NonNull RoundTextView hasMore) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.bannerTitle = bannerTitle;
    this.hasMore = hasMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach; attaching only happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If banner1 is missing, id is still R.id.banner1 when the block exits, so the message names
    // banner1 and the two later lookups never run.
    missingId: {
      id = R.id.banner1;
      Banner banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      RoundTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.hasMore;
      RoundTextView hasMore = ViewBindings.findChildViewById(rootView, id);
      if (hasMore == null) {
        break missingId;
      }

      return new ActivityBannerLayoutBinding((ConstraintLayout) rootView, banner1, bannerTitle,
          hasMore);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
