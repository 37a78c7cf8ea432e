/*
 * Turns the advert_list_hprc_group_recycle_root_layout resource into typed, final fields under a
 * ConstraintLayout root. The children are a LinearLayout, a Space, a CustomConstraintGroup, a
 * CustormTextTitle and two ImageViews. Both inflate overloads hand the inflated root to bind. bind
 * resolves six children by id in order, uses the root itself for advertItemHeaderRecyRootId, and
 * throws on the first child it cannot find. Instances exist only through bind, because the
 * constructor is private.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.CustomConstraintGroup;

public final class AdvertListHprcGroupRecycleRootLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout advertItemHeaderRecyId;

  /**
   * Not looked up. bind assigns the root view here, so this field and getRoot refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout advertItemHeaderRecyRootId;

  @NonNull
  public final Space bg;

  /**
   * Filled by the same generic lookup as the other views. The view with id group_root_id must
   * therefore be a CustomConstraintGroup, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomConstraintGroup groupRootId;

  @NonNull
  public final CustormTextTitle groupTxtId;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView listFgId;

  private AdvertListHprcGroupRecycleRootLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout advertItemHeaderRecyId,
      @NonNull ConstraintLayout advertItemHeaderRecyRootId, @NonNull Space bg,
      @NonNull CustomConstraintGroup groupRootId, @NonNull CustormTextTitle groupTxtId,
      @NonNull ImageView img, @NonNull ImageView listFgId) {
    this.rootView = rootView;
    this.advertItemHeaderRecyId = advertItemHeaderRecyId;
    this.advertItemHeaderRecyRootId = advertItemHeaderRecyRootId;
    this.bg = bg;
    this.groupRootId = groupRootId;
    this.groupTxtId = groupTxtId;
    this.img = img;
    this.listFgId = listFgId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertListHprcGroupRecycleRootLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent used only for layout params, then attaches by hand. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static AdvertListHprcGroupRecycleRootLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advert_list_hprc_group_recycle_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListHprcGroupRecycleRootLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out skips the return, so the lines after the block run only when a lookup came back
    // null. id then names that lookup. For example, a missing bg leaves id as R.id.bg, after
    // advert_item_header_recy_id has already been found.
    missingId: {
      id = R.id.advert_item_header_recy_id;
      LinearLayout advertItemHeaderRecyId = ViewBindings.findChildViewById(rootView, id);
      if (advertItemHeaderRecyId == null) {
        break missingId;
      }

      // The root is cast, not searched, because findChildViewById looks only at views below it.
      ConstraintLayout advertItemHeaderRecyRootId = (ConstraintLayout) rootView;

      // Even a Space is required. If it is absent, bind fails like any other missing view.
      id = R.id.bg;
      Space bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.group_root_id;
      CustomConstraintGroup groupRootId = ViewBindings.findChildViewById(rootView, id);
      if (groupRootId == null) {
        break missingId;
      }

      id = R.id.group_txt_id;
      CustormTextTitle groupTxtId = ViewBindings.findChildViewById(rootView, id);
      if (groupTxtId == null) {
        break missingId;
      }

      // The unchecked generic cast means a non-ImageView carrying R.id.img throws
      // ClassCastException here instead of the named-id error.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.list_fg_id;
      ImageView listFgId = ViewBindings.findChildViewById(rootView, id);
      if (listFgId == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so each field passed in is non-null.
      return new AdvertListHprcGroupRecycleRootLayoutBinding((ConstraintLayout) rootView,
          advertItemHeaderRecyId, advertItemHeaderRecyRootId, bg, groupRootId, groupTxtId, img,
          listFgId);
    }
    // getResourceName gives package:type/entry. A missing list_fg_id yields "Missing required view
    // with ID: <package>:id/list_fg_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
