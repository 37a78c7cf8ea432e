/*
 * Gives typed access to the two children of the app_clock_sign_main_layout layout, a
 * ByRecyclerView and a TitleView. Inflating builds the tree from that layout and passes its root
 * to bind, which finds both children by id before it creates the object, so a missing child means
 * an exception and never a partial binding.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.mvp.widget.TitleView;

import me.jingbin.library.ByRecyclerView;

/**
 * Both public fields are set once in the constructor and are never null, since only bind creates
 * instances, and only after both lookups have succeeded.
 */
public final class AppClockSignMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView viewHolder;

  @NonNull
  public final TitleView xsbViewTitle;

  private AppClockSignMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView viewHolder, @NonNull TitleView xsbViewTitle) {
    this.rootView = rootView;
    this.viewHolder = viewHolder;
    this.xsbViewTitle = xsbViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppClockSignMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppClockSignMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is added by hand below so that bind works
    // on the layout root and not on parent.
    View root = inflater.inflate(R.layout.app_clock_sign_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppClockSignMainLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // view_holder is searched first, so if both ids are missing the exception names view_holder.
      id = R.id.view_holder;
      ByRecyclerView viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.xsb_view_title;
      TitleView xsbViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsbViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new AppClockSignMainLayoutBinding((ConstraintLayout) rootView, viewHolder,
          xsbViewTitle);
    }
    // id is still the value that failed, which getResourceName shows as a package:type/entry name
    // ending in id/xsb_view_title or id/view_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
