/*
 * Binds the administrative main layout on a ConstraintLayout root and exposes six required
 * children: three ImageViews (back, bg, bg1), a RoundTextView, a ByRecyclerView under list and a
 * Toolbar. inflate always goes through bind. bind looks each child up by id in declaration order
 * and stops at the first one that is absent, throwing NullPointerException with its resource name.
 * Callers of bind must therefore pass a root that holds all six ids.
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

public final class DajianghaoAdministrativeMainLayoutBinding implements ViewBinding {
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

  private DajianghaoAdministrativeMainLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static DajianghaoAdministrativeMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the view is built without parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DajianghaoAdministrativeMainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the layout params from the parent
    // while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.dajianghao_administrative_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DajianghaoAdministrativeMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is back, bg, bg1, melnefen_dynamic_tabbar_id, list, toolbar_root_id. A
    // layout missing both bg1 and list reports bg1.
    missingId: {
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
      // The generic lookup is cast to ByRecyclerView when it is assigned, so a view of another
      // type under R.id.list throws ClassCastException here, not later.
      ByRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_root_id;
      // Toolbar here is the androidx.appcompat type, so a framework Toolbar under this id fails
      // the cast.
      Toolbar toolbarRootId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRootId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DajianghaoAdministrativeMainLayoutBinding((ConstraintLayout) rootView, back, bg,
          bg1, melnefenDynamicTabbarId, list, toolbarRootId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
