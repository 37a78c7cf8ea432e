/*
 * Binds an inflated live-item row, giving typed access to a CustormListTextTitle, a RelativeLayout
 * image container, two ImageViews and a RoundTextView. Callers either inflate the layout or hand
 * an existing root view to bind. Both routes resolve the five children by id in a fixed order and
 * pass them to the private constructor. The result is an instance whose fields are all present and
 * final. If a child is missing, bind throws rather than returning a partly filled binding.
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

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class MelnefenColumnItemLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustormListTextTitle columnItemTitleId;

  @NonNull
  public final RelativeLayout melnefenColumnItemLiveImgId;

  @NonNull
  public final ImageView melnefenColumnItemLiveStartId;

  @NonNull
  public final RoundTextView melnefenColumnItemLiveTimeId;

  @NonNull
  public final ImageView netimgNightImgId;

  /**
   * Takes views that bind has already checked for null; it does no checks of its own.
   */
  private MelnefenColumnItemLiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustormListTextTitle columnItemTitleId,
      @NonNull RelativeLayout melnefenColumnItemLiveImgId,
      @NonNull ImageView melnefenColumnItemLiveStartId,
      @NonNull RoundTextView melnefenColumnItemLiveTimeId, @NonNull ImageView netimgNightImgId) {
    this.rootView = rootView;
    this.columnItemTitleId = columnItemTitleId;
    this.melnefenColumnItemLiveImgId = melnefenColumnItemLiveImgId;
    this.melnefenColumnItemLiveStartId = melnefenColumnItemLiveStartId;
    this.melnefenColumnItemLiveTimeId = melnefenColumnItemLiveTimeId;
    this.netimgNightImgId = netimgNightImgId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the row is created without parent layout parameters and
    // stays detached. The caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here. Adding the view happens
    // separately, and only if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.melnefen_column_item_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemLiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order written, each search covering rootView's children. The
    // first one that returns null breaks to the throw below. For example, a layout that lacks only
    // netimg_night_img_id passes four checks and then fails on the fifth.
    missingId: {
      id = R.id.column_item_title_id;
      CustormListTextTitle columnItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTitleId == null) {
        break missingId;
      }

      id = R.id.melnefen_column_item_live_img_id;
      RelativeLayout melnefenColumnItemLiveImgId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenColumnItemLiveImgId == null) {
        break missingId;
      }

      id = R.id.melnefen_column_item_live_start_id;
      ImageView melnefenColumnItemLiveStartId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenColumnItemLiveStartId == null) {
        break missingId;
      }

      id = R.id.melnefen_column_item_live_time_id;
      RoundTextView melnefenColumnItemLiveTimeId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenColumnItemLiveTimeId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id;
      ImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed. Otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new MelnefenColumnItemLiveLayoutBinding((LinearLayout) rootView, columnItemTitleId,
          melnefenColumnItemLiveImgId, melnefenColumnItemLiveStartId, melnefenColumnItemLiveTimeId,
          netimgNightImgId);
    }
    // getResourceName turns the failing numeric id into its full name, of the form
    // package:id/entry, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
