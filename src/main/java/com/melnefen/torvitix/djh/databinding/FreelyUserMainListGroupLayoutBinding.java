/*
 * Gives typed access to the children of the freely_user_main_list_group_layout layout: three
 * CustormListTextTitle views, one ImageView and the root ConstraintLayout. inflate produces the
 * root and passes it to bind, which checks each required child by id and either builds the holder
 * or throws naming the first absent id.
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

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;

public final class FreelyUserMainListGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustormListTextTitle dayId;

  @NonNull
  public final CustormListTextTitle fg;

  /**
   * Same object as rootView, taken by casting the root instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout freelyUserListGroupRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustormListTextTitle month;

  private FreelyUserMainListGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustormListTextTitle dayId, @NonNull CustormListTextTitle fg,
      @NonNull ConstraintLayout freelyUserListGroupRoot, @NonNull ImageView icon,
      @NonNull CustormListTextTitle month) {
    this.rootView = rootView;
    this.dayId = dayId;
    this.fg = fg;
    this.freelyUserListGroupRoot = freelyUserListGroupRoot;
    this.icon = icon;
    this.month = month;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyUserMainListGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyUserMainListGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens afterwards, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.freely_user_main_list_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyUserMainListGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order day_id, fg, icon, month, and the first one that finds nothing stops
    // the block.
    missingId: {
      id = R.id.day_id;
      CustormListTextTitle dayId = ViewBindings.findChildViewById(rootView, id);
      if (dayId == null) {
        break missingId;
      }

      id = R.id.fg;
      CustormListTextTitle fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException after day_id and fg succeed, before icon or month is checked.
      ConstraintLayout freelyUserListGroupRoot = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.month;
      CustormListTextTitle month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      return new FreelyUserMainListGroupLayoutBinding((ConstraintLayout) rootView, dayId, fg,
          freelyUserListGroupRoot, icon, month);
    }
    // Example: if only month is absent, the first three lookups succeed and id still holds
    // R.id.month, so the message names month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
