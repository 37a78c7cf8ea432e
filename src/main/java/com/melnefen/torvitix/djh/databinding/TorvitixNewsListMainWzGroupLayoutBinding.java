/*
 * Exposes the children of torvitix_news_list_main_wz_group_layout and its ConstraintLayout root as
 * fields. Callers either inflate the resource or pass an existing tree to bind. bind looks the ids
 * up in order and builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

/**
 * Binding for torvitix_news_list_main_wz_group_layout. All three child views are required.
 */
public final class TorvitixNewsListMainWzGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout advertItemHeaderRecyId;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView userFt;

  /**
   * Only bind calls this, once each lookup has returned a non-null view.
   */
  private TorvitixNewsListMainWzGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout advertItemHeaderRecyId, @NonNull ImageView icon,
      @NonNull ImageView userFt) {
    this.rootView = rootView;
    this.advertItemHeaderRecyId = advertItemHeaderRecyId;
    this.icon = icon;
    this.userFt = userFt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvitixNewsListMainWzGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvitixNewsListMainWzGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params while the call still
    // returns the new root. addView then attaches only when asked, and parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.torvitix_news_list_main_wz_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvitixNewsListMainWzGroupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.advert_item_header_recy_id;
      LinearLayout advertItemHeaderRecyId = ViewBindings.findChildViewById(rootView, id);
      if (advertItemHeaderRecyId == null) {
        break missingId;
      }

      id = R.id.icon;
      // The search covers only the descendants of rootView, so a root that itself carried this id
      // would not count.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.user_ft;
      ImageView userFt = ViewBindings.findChildViewById(rootView, id);
      if (userFt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TorvitixNewsListMainWzGroupLayoutBinding((ConstraintLayout) rootView,
          advertItemHeaderRecyId, icon, userFt);
    }
    // If advert_item_header_recy_id and icon are found but user_ft is not, id equals R.id.user_ft
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
