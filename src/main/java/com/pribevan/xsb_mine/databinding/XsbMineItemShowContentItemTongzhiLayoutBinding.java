/*
 * Binds an item layout under a ConstraintLayout root that contains an ImageView, a LinearLayout, a
 * FrameLayout and two RoundTextViews. bind resolves five children by id in a fixed order. Unlike
 * those lookups, it takes flTongZhi from the root itself, so getRoot and flTongZhi return the same
 * object. Any missing child aborts the bind with a NullPointerException naming its id.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

@SuppressWarnings("deprecation")
public final class XsbMineItemShowContentItemTongzhiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNotifyPoint;

  /**
   * Holds the same ConstraintLayout as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout flTongZhi;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llContentName;

  @NonNull
  public final RoundTextView rtvContentName;

  @NonNull
  public final RoundTextView tvNotifyPoint;

  private XsbMineItemShowContentItemTongzhiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNotifyPoint, @NonNull ConstraintLayout flTongZhi,
      @NonNull ImageView imgTop, @NonNull LinearLayout llContentName,
      @NonNull RoundTextView rtvContentName, @NonNull RoundTextView tvNotifyPoint) {
    this.rootView = rootView;
    this.flNotifyPoint = flNotifyPoint;
    this.flTongZhi = flTongZhi;
    this.imgTop = imgTop;
    this.llContentName = llContentName;
    this.rtvContentName = rtvContentName;
    this.tvNotifyPoint = tvNotifyPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemShowContentItemTongzhiLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemShowContentItemTongzhiLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to this layout's root, which bind treats as
    // flTongZhi. Had the inflater attached it, the returned view would be parent, and bind would
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.xsb_mine_item_show_content_item_tongzhi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemShowContentItemTongzhiLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // findChildViewById skips the root view, which is why flTongZhi is not looked up by id like
    // the other five views.
    missingId: {
      id = R.id.fl_notify_point;
      FrameLayout flNotifyPoint = ViewBindings.findChildViewById(rootView, id);
      if (flNotifyPoint == null) {
        break missingId;
      }

      // the root view itself is the flTongZhi layout
      ConstraintLayout flTongZhi = (ConstraintLayout) rootView;

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ll_ContentName;
      LinearLayout llContentName = ViewBindings.findChildViewById(rootView, id);
      if (llContentName == null) {
        break missingId;
      }

      id = R.id.rtv_ContentName;
      RoundTextView rtvContentName = ViewBindings.findChildViewById(rootView, id);
      if (rtvContentName == null) {
        break missingId;
      }

      id = R.id.tv_notify_point;
      RoundTextView tvNotifyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyPoint == null) {
        break missingId;
      }

      // flTongZhi and the root argument are the same ConstraintLayout, so the binding holds it
      // twice. If the root is of another type, the earlier cast for flTongZhi already throws
      // ClassCastException before imgTop is looked up.
      return new XsbMineItemShowContentItemTongzhiLayoutBinding((ConstraintLayout) rootView,
          flNotifyPoint, flTongZhi, imgTop, llContentName, rtvContentName, tvNotifyPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
