/*
 * Wraps the recommendation screen layout: a ConstraintLayout root holding three ImageViews (back,
 * bg, bg1), a RoundTextView, a ByRecyclerView list and a Toolbar. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then runs bind. bind looks up each
 * child by id and builds the holder only when every one of them is present. Unlike the data
 * binding classes beside it, it holds only view references and has no bound variables or rebind
 * step.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class DajianghaoRecommendMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final RoundTextView melnefenDynamicTabbarId;

  @NonNull
  public final ByRecyclerView list;

  @NonNull
  public final Toolbar toolbarRootId;

  private DajianghaoRecommendMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView bg, @NonNull ImageView bg1,
      @NonNull RoundTextView melnefenDynamicTabbarId, @NonNull ByRecyclerView list,
      @NonNull Toolbar toolbarRootId) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.bg1 = bg1;
    this.melnefenDynamicTabbarId = melnefenDynamicTabbarId;
    this.list = list;
    this.toolbarRootId = toolbarRootId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DajianghaoRecommendMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without any parent to attach to until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DajianghaoRecommendMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that the returned view is the layout root rather than
    // the parent; parent only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.dajianghao_recommend_main_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DajianghaoRecommendMainLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      // The checks run in field order and stop at the first absent view, so the error names only
      // that one id even if several are missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.melnefen_dynamic_tabbar_id;
      RoundTextView melnefenDynamicTabbarId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenDynamicTabbarId == null) {
        break missingId;
      }

      id = R.id.list;
      ByRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_root_id;
      Toolbar toolbarRootId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRootId == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a view whose root is of
      // another type fails with a ClassCastException.
      return new DajianghaoRecommendMainLayoutBinding((ConstraintLayout) rootView, back, bg, bg1,
          melnefenDynamicTabbarId, list, toolbarRootId);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
