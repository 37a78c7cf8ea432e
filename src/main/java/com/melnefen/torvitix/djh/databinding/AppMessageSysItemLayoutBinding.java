/*
 * Wraps one inflated message item view and exposes its nine child views as typed final fields, so
 * each is looked up by id only once. Both inflate methods inflate the layout and then pass the
 * view to bind; callers can also pass an already inflated view to bind directly. bind finds every
 * required child in a fixed order and calls the private constructor only when all of them exist.
 * The root is kept private and returned by getRoot.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.BadgeTextView;
import com.melnefen.torvitix.view.SkinImageView;

public final class AppMessageSysItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout only after all children
   * are found, so a root of another type that has every child fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView fgx;

  @NonNull
  public final ImageView jt;

  @NonNull
  public final SkinImageView logo;

  @NonNull
  public final BadgeTextView msgNumRootId;

  @NonNull
  public final CustormListTextTitle remark;

  @NonNull
  public final Space space;

  @NonNull
  public final CustormListTextTitle time;

  @NonNull
  public final CustormListTextTitle title;

  private AppMessageSysItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView fgx, @NonNull ImageView jt,
      @NonNull SkinImageView logo, @NonNull BadgeTextView msgNumRootId,
      @NonNull CustormListTextTitle remark, @NonNull Space space, @NonNull CustormListTextTitle time,
      @NonNull CustormListTextTitle title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fgx = fgx;
    this.jt = jt;
    this.logo = logo;
    this.msgNumRootId = msgNumRootId;
    this.remark = remark;
    this.space = space;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMessageSysItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without a container's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMessageSysItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root itself rather than the parent, so bind
    // always receives the layout root; when attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.app_message_sys_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMessageSysItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so when several children are absent the error names the first
    // one checked, e.g. a root lacking both logo and time reports logo.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fgx;
      ImageView fgx = ViewBindings.findChildViewById(rootView, id);
      if (fgx == null) {
        break missingId;
      }

      id = R.id.jt;
      ImageView jt = ViewBindings.findChildViewById(rootView, id);
      if (jt == null) {
        break missingId;
      }

      id = R.id.logo;
      SkinImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.msg_num_root_id;
      BadgeTextView msgNumRootId = ViewBindings.findChildViewById(rootView, id);
      if (msgNumRootId == null) {
        break missingId;
      }

      id = R.id.remark;
      CustormListTextTitle remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      CustormListTextTitle time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      CustormListTextTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every public field of the new
      // binding is non-null.
      return new AppMessageSysItemLayoutBinding((ConstraintLayout) rootView, barrier, fgx, jt,
          logo, msgNumRootId, remark, space, time, title);
    }
    // getResourceName turns the int id into its full resource name, so the exception message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
