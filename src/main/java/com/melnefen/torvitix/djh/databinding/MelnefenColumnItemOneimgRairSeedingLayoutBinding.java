/*
 * Binds an inflated single-image row, exposing a FrameLayout image container, a
 * CustormListTextTitle, a RelativeLayout top section and a RoundedImageView. inflate builds the
 * view tree from the layout resource, and bind resolves the four children by id in a fixed order.
 * Only when every lookup succeeds is the private constructor called, so a returned instance never
 * has a null field. bind also works on an already inflated root, which lets callers reuse a view
 * from elsewhere.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public final class MelnefenColumnItemOneimgRairSeedingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout columnImgRootId;

  @NonNull
  public final CustormListTextTitle columnItemTitleId;

  @NonNull
  public final RelativeLayout columnItemTopId;

  @NonNull
  public final RoundedImageView netimgNightImgId;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private MelnefenColumnItemOneimgRairSeedingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout columnImgRootId, @NonNull CustormListTextTitle columnItemTitleId,
      @NonNull RelativeLayout columnItemTopId, @NonNull RoundedImageView netimgNightImgId) {
    this.rootView = rootView;
    this.columnImgRootId = columnImgRootId;
    this.columnItemTitleId = columnItemTitleId;
    this.columnItemTopId = columnItemTopId;
    this.netimgNightImgId = netimgNightImgId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemOneimgRairSeedingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached row and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemOneimgRairSeedingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Adding the
    // view is left to the flag below, which needs a non-null parent when set.
    View root = inflater.inflate(R.layout.melnefen_column_item_oneimg_rair_seeding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemOneimgRairSeedingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id still naming that lookup. For
    // instance, if the image container and title are found but column_item_top_id is absent, the
    // fourth lookup is never reached and the exception names column_item_top_id.
    missingId: {
      id = R.id.column_img_root_id;
      FrameLayout columnImgRootId = ViewBindings.findChildViewById(rootView, id);
      if (columnImgRootId == null) {
        break missingId;
      }

      id = R.id.column_item_title_id;
      CustormListTextTitle columnItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTitleId == null) {
        break missingId;
      }

      id = R.id.column_item_top_id;
      RelativeLayout columnItemTopId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTopId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id;
      RoundedImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown.
      return new MelnefenColumnItemOneimgRairSeedingLayoutBinding((LinearLayout) rootView,
          columnImgRootId, columnItemTitleId, columnItemTopId, netimgNightImgId);
    }
    // The numeric id is turned into its resource name so the message states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
