/*
 * Binds item_channel_circle_root_layout, a LinearLayout root holding a RelativeLayout, a text
 * title, a SkinImageView and two inner LinearLayouts. bind looks up five children by ID in
 * declaration order and throws with the resource name of the first one missing. The root itself is
 * reused as advertItemHeaderRecyRootId without any lookup. The inflate overloads only create the
 * view and delegate to bind, so every binding they return has passed the same checks.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.SkinImageView;

public final class ItemChannelCircleRootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advertItemHeaderRecy1Id;

  @NonNull
  public final LinearLayout advertItemHeaderRecyRootId;

  @NonNull
  public final RelativeLayout groupRootId;

  @NonNull
  public final CustormTextTitle groupTxtId;

  @NonNull
  public final SkinImageView img;

  @NonNull
  public final LinearLayout moreRootClick;

  private ItemChannelCircleRootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advertItemHeaderRecy1Id,
      @NonNull LinearLayout advertItemHeaderRecyRootId, @NonNull RelativeLayout groupRootId,
      @NonNull CustormTextTitle groupTxtId, @NonNull SkinImageView img,
      @NonNull LinearLayout moreRootClick) {
    // rootView and advertItemHeaderRecyRootId hold the same object, so either one reaches the
    // root.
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

  @NonNull
  public static ItemChannelCircleRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCircleRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent throws at addView; otherwise the returned root is
    // left unattached.
    View root = inflater.inflate(R.layout.item_channel_circle_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCircleRootLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves via break with id holding that view's ID. For example, if
    // group_root_id is absent, advert_item_header_recy1_id was found and id equals
    // R.id.group_root_id.
    missingId: {
      id = R.id.advert_item_header_recy1_id;
      LinearLayout advertItemHeaderRecy1Id = ViewBindings.findChildViewById(rootView, id);
      if (advertItemHeaderRecy1Id == null) {
        break missingId;
      }

      // This view is taken from the root cast to LinearLayout rather than searched for, so it
      // cannot be missing; a root of any other type throws a ClassCastException.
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
      SkinImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more_root_click;
      LinearLayout moreRootClick = ViewBindings.findChildViewById(rootView, id);
      if (moreRootClick == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned non-null views.
      return new ItemChannelCircleRootLayoutBinding((LinearLayout) rootView, advertItemHeaderRecy1Id,
          advertItemHeaderRecyRootId, groupRootId, groupTxtId, img, moreRootClick);
    }
    // The resource name makes the message point at the absent view rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
