/*
 * Binds an inflated single-image row that has its image on the right. It exposes two ImageViews, a
 * CardView image container and a CustormListTextTitle. inflate builds the tree from the layout
 * resource, and bind resolves the four children in order before creating the instance through the
 * private constructor. If any child is absent, bind throws a NullPointerException naming it, so
 * callers either get a binding with every field set or no binding at all.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;

public final class MelnefenColumnItemOneimgRightRairSeedingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView columnImgRightVedioId;

  @NonNull
  public final CardView columnImgRootId;

  @NonNull
  public final CustormListTextTitle columnItemTitleId;

  @NonNull
  public final ImageView netimgNightImgId;

  /**
   * Receives only views that bind has already found; no checks are repeated here.
   */
  private MelnefenColumnItemOneimgRightRairSeedingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView columnImgRightVedioId, @NonNull CardView columnImgRootId,
      @NonNull CustormListTextTitle columnItemTitleId, @NonNull ImageView netimgNightImgId) {
    this.rootView = rootView;
    this.columnImgRightVedioId = columnImgRightVedioId;
    this.columnImgRootId = columnImgRootId;
    this.columnItemTitleId = columnItemTitleId;
    this.netimgNightImgId = netimgNightImgId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenColumnItemOneimgRightRairSeedingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the row with no parent and without attaching it, so the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenColumnItemOneimgRightRairSeedingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent shape layout parameters without the inflater adding the
    // view. A true attachToParent then adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.melnefen_column_item_oneimg_right_rair_seeding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenColumnItemOneimgRightRairSeedingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is the video-marked image, card container, title, then the night image.
    // The first null breaks here with id unchanged. If only the card container is missing, the
    // error names column_img_root_id and the last two lookups are skipped.
    missingId: {
      id = R.id.column_img_right_vedio_id;
      ImageView columnImgRightVedioId = ViewBindings.findChildViewById(rootView, id);
      if (columnImgRightVedioId == null) {
        break missingId;
      }

      id = R.id.column_img_root_id;
      CardView columnImgRootId = ViewBindings.findChildViewById(rootView, id);
      if (columnImgRootId == null) {
        break missingId;
      }

      id = R.id.column_item_title_id;
      CustormListTextTitle columnItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTitleId == null) {
        break missingId;
      }

      id = R.id.netimg_night_img_id;
      ImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout; another type throws
      // ClassCastException.
      return new MelnefenColumnItemOneimgRightRairSeedingLayoutBinding((LinearLayout) rootView,
          columnImgRightVedioId, columnImgRootId, columnItemTitleId, netimgNightImgId);
    }
    // getResourceName maps the failed id to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
