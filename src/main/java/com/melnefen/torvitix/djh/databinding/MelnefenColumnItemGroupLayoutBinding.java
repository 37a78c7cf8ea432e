/*
 * Wraps an inflated group-header row and exposes its children as final fields: a RelativeLayout, a
 * CustormTextTitle, an ImageView and a LinearLayout whose field name marks it as the click area.
 * Both inflate overloads end in bind, which finds each child by id and hands them to the private
 * constructor. A successfully returned instance therefore has every field set, and the fields
 * never change afterwards.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

public final class MelnefenColumnItemGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout groupRootId;

  @NonNull
  public final CustormTextTitle groupTxtId;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout moreRootClick;

  /**
   * Private, so instances come only from bind, and only after all four children have been found.
   */
  private MelnefenColumnItemGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout groupRootId, @NonNull CustormTextTitle groupTxtId,
      @NonNull ImageView img, @NonNull LinearLayout moreRootClick) {
    this.rootView = rootView;
    this.groupRootId = groupRootId;
    this.groupTxtId = groupTxtId;
    this.img = img;
    this.moreRootClick = moreRootClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout parameters. Attaching is
    // left to the flag below, and that flag needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.melnefen_column_item_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id still holds the id
    // that failed, so if group_root_id is found but group_txt_id is absent, the exception names
    // group_txt_id. Lookups stop at the first missing view.
    missingId: {
      id = R.id.group_root_id;
      RelativeLayout groupRootId = ViewBindings.findChildViewById(rootView, id);
      if (groupRootId == null) {
        break missingId;
      }

      id = R.id.group_txt_id;
      CustormTextTitle groupTxtId = ViewBindings.findChildViewById(rootView, id);
      if (groupTxtId == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more_root_click;
      LinearLayout moreRootClick = ViewBindings.findChildViewById(rootView, id);
      if (moreRootClick == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MelnefenColumnItemGroupLayoutBinding((LinearLayout) rootView, groupRootId,
          groupTxtId, img, moreRootClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
