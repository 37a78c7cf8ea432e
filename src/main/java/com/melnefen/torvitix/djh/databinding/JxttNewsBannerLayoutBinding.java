/*
 * Binds the views of the jxtt_news_banner_layout resource to typed fields, so callers can use them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind casts the root itself for the root-level field and looks up each required child. If a child
 * is missing, it fails with a NullPointerException that names the first id it could not find.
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

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.AppImageBanner;

public final class JxttNewsBannerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind supplies the same object as bannerRootId, so both fields point at
   * one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerRootId;

  @NonNull
  public final ConstraintLayout cardviewRootId;

  @NonNull
  public final AppImageBanner convenientBannerId;

  @NonNull
  public final ImageView converId;

  @NonNull
  public final LinearLayout newsBannerCircleIndicator;

  @NonNull
  public final CustormTextTitle newsBannerTitleId;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private JxttNewsBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerRootId, @NonNull ConstraintLayout cardviewRootId,
      @NonNull AppImageBanner convenientBannerId, @NonNull ImageView converId,
      @NonNull LinearLayout newsBannerCircleIndicator,
      @NonNull CustormTextTitle newsBannerTitleId) {
    this.rootView = rootView;
    this.bannerRootId = bannerRootId;
    this.cardviewRootId = cardviewRootId;
    this.convenientBannerId = convenientBannerId;
    this.converId = converId;
    this.newsBannerCircleIndicator = newsBannerCircleIndicator;
    this.newsBannerTitleId = newsBannerTitleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is never attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static JxttNewsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater while passing false lets it build the root's layout params from
   * parent without attaching. Passing attachToParent as true needs a non-null parent, because
   * addView is then called on it.
   */
  @NonNull
  public static JxttNewsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jxtt_news_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JxttNewsBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is matched by a cast rather than a lookup, because findChildViewById searches
      // only the descendants of the view it is given. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout bannerRootId = (ConstraintLayout) rootView;

      id = R.id.cardview_root_id;
      ConstraintLayout cardviewRootId = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRootId == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If both convenientBanner_id
      // and conver_id were absent, id would still hold convenientBanner_id, and only that name
      // would be reported.
      id = R.id.convenientBanner_id;
      AppImageBanner convenientBannerId = ViewBindings.findChildViewById(rootView, id);
      if (convenientBannerId == null) {
        break missingId;
      }

      id = R.id.conver_id;
      ImageView converId = ViewBindings.findChildViewById(rootView, id);
      if (converId == null) {
        break missingId;
      }

      id = R.id.news_banner_circle_indicator;
      LinearLayout newsBannerCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newsBannerCircleIndicator == null) {
        break missingId;
      }

      id = R.id.news_banner_title_id;
      CustormTextTitle newsBannerTitleId = ViewBindings.findChildViewById(rootView, id);
      if (newsBannerTitleId == null) {
        break missingId;
      }

      return new JxttNewsBannerLayoutBinding((ConstraintLayout) rootView, bannerRootId,
          cardviewRootId, convenientBannerId, converId, newsBannerCircleIndicator,
          newsBannerTitleId);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
