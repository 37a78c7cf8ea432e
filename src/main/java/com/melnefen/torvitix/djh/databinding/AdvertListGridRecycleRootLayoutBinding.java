/*
 * Turns the advert_list_grid_recycle_root_layout resource into typed, final view fields under a
 * LinearLayout root. The children are a LinearLayout header, a RelativeLayout group row, a
 * CustormTextTitle, an ImageView and a second LinearLayout. inflate always passes into bind. bind
 * finds five children by id in a fixed order and casts the root for the sixth field. The first
 * absent child stops it with a NullPointerException that names its id. Callers reach views through
 * the public fields, or the root through getRoot.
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

public final class AdvertListGridRecycleRootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advertItemHeaderRecy1Id;

  /**
   * Filled from the root view rather than a lookup, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout advertItemHeaderRecyRootId;

  @NonNull
  public final RelativeLayout groupRootId;

  @NonNull
  public final CustormTextTitle groupTxtId;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout moreRootClick;

  private AdvertListGridRecycleRootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advertItemHeaderRecy1Id,
      @NonNull LinearLayout advertItemHeaderRecyRootId, @NonNull RelativeLayout groupRootId,
      @NonNull CustormTextTitle groupTxtId, @NonNull ImageView img,
      @NonNull LinearLayout moreRootClick) {
    this.rootView = rootView;
    this.advertItemHeaderRecy1Id = advertItemHeaderRecy1Id;
    this.advertItemHeaderRecyRootId = advertItemHeaderRecyRootId;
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

  /**
   * No-parent shortcut: the root gets no layout params taken from a parent and stays detached.
   */
  @NonNull
  public static AdvertListGridRecycleRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only for layout params during inflation. Attaching is done
   * afterwards with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AdvertListGridRecycleRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advert_list_grid_recycle_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListGridRecycleRootLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in the order header, group_root_id, group_txt_id, img, more_root_click.
    // break leaves with id at the first failure, so when several views are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.advert_item_header_recy1_id;
      LinearLayout advertItemHeaderRecy1Id = ViewBindings.findChildViewById(rootView, id);
      if (advertItemHeaderRecy1Id == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is cast. A root of another type
      // throws ClassCastException instead of the missing-view error.
      LinearLayout advertItemHeaderRecyRootId = (LinearLayout) rootView;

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
      // The lookup's generic return is cast unchecked. If the view with this id is not an
      // ImageView, the assignment throws ClassCastException rather than taking the missing-id
      // path.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more_root_click;
      LinearLayout moreRootClick = ViewBindings.findChildViewById(rootView, id);
      if (moreRootClick == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field holds a real
      // view.
      return new AdvertListGridRecycleRootLayoutBinding((LinearLayout) rootView,
          advertItemHeaderRecy1Id, advertItemHeaderRecyRootId, groupRootId, groupTxtId, img,
          moreRootClick);
    }
    // Turns the last tried id into its resource name. For example, if img is missing, the message
    // ends with "<package>:id/img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
