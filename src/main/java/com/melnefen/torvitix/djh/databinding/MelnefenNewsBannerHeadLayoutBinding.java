/*
 * Holds typed references to the ConstraintLayout root of the melnefen_news_banner_head_layout
 * layout and to three views inside it: two ImageViews and a LinearLayout. The one-argument inflate
 * defers to the three-argument inflate, which creates the tree and passes its root to bind. bind
 * checks the three ids in a fixed order and either builds the binding through the private
 * constructor or throws for the first id it cannot find.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;

public final class MelnefenNewsBannerHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerBg;

  @NonNull
  public final LinearLayout bannerTextRootId;

  @NonNull
  public final ImageView leftIcon;

  private MelnefenNewsBannerHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerBg, @NonNull LinearLayout bannerTextRootId,
      @NonNull ImageView leftIcon) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.bannerTextRootId = bannerTextRootId;
    this.leftIcon = leftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenNewsBannerHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenNewsBannerHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it set layout params for that parent
    // without attaching the view; attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.melnefen_news_banner_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenNewsBannerHeadLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Because the lookups run banner_bg, banner_text_root_id, left_icon, a layout missing both
    // banner_bg and left_icon is reported only as missing banner_bg.
    missingId: {
      id = R.id.banner_bg;
      ImageView bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.banner_text_root_id;
      LinearLayout bannerTextRootId = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextRootId == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other view type throws
      // ClassCastException here once the three lookups succeed.
      return new MelnefenNewsBannerHeadLayoutBinding((ConstraintLayout) rootView, bannerBg,
          bannerTextRootId, leftIcon);
    }
    // Example: if only left_icon is absent, id still holds R.id.left_icon, and the thrown message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
