/*
 * Binds advert_list_video_recycle_root_layout, a LinearLayout root with five looked-up children
 * plus the root itself in the advertItemHeaderRecyRootId field. inflate creates the tree and
 * passes it to bind. bind checks each child by id in a fixed order and either returns a fully
 * filled holder or throws naming the first id it could not find. Fields are final, so a holder
 * keeps the views it was built with.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

public final class AdvertListVideoRecycleRootLayoutBinding implements ViewBinding {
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
  public final ImageView img;

  @NonNull
  public final LinearLayout moreRootClick;

  private AdvertListVideoRecycleRootLayoutBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static AdvertListVideoRecycleRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertListVideoRecycleRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; whether to attach is decided separately below.
    View root = inflater.inflate(R.layout.advert_list_video_recycle_root_layout, parent, false);
    // A true attachToParent with a null parent fails on addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertListVideoRecycleRootLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // advert_item_header_recy1_id is searched first; if it is absent, nothing after it is looked
      // up.
      id = R.id.advert_item_header_recy1_id;
      LinearLayout advertItemHeaderRecy1Id = ViewBindings.findChildViewById(rootView, id);
      if (advertItemHeaderRecy1Id == null) {
        break missingId;
      }

      // This field is the root view, not a child, so it and getRoot() return the same
      // LinearLayout.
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

      // The plain ImageView is resolved by the id img; any view with that id but of another type
      // would fail the lookup's implicit cast.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // more_root_click is the last lookup, so it is reported only when all the earlier children
      // were found.
      id = R.id.more_root_click;
      LinearLayout moreRootClick = ViewBindings.findChildViewById(rootView, id);
      if (moreRootClick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new AdvertListVideoRecycleRootLayoutBinding((LinearLayout) rootView,
          advertItemHeaderRecy1Id, advertItemHeaderRecyRootId, groupRootId, groupTxtId, img,
          moreRootClick);
    }
    // id still holds the child id whose lookup failed, which becomes the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
