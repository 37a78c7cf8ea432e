/*
 * Binds a list item rooted at a LinearLayout to typed fields for a RelativeLayout, a
 * RoundedImageView and an EllipsizeTextView. inflate creates the tree and hands it to bind, which
 * resolves the children by id. bind throws NullPointerException naming the first child it cannot
 * find. The listRootId field holds the root view itself rather than a separate child.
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

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public final class FreelyimgtxtListBigImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout melnefenColumnItemLiveImgId;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout listRootId;

  @NonNull
  public final RoundedImageView netimgNightImgId;

  @NonNull
  public final EllipsizeTextView remarkId;

  private FreelyimgtxtListBigImgItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout melnefenColumnItemLiveImgId, @NonNull LinearLayout listRootId,
      @NonNull RoundedImageView netimgNightImgId, @NonNull EllipsizeTextView remarkId) {
    this.rootView = rootView;
    this.melnefenColumnItemLiveImgId = melnefenColumnItemLiveImgId;
    this.listRootId = listRootId;
    this.netimgNightImgId = netimgNightImgId;
    this.remarkId = remarkId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyimgtxtListBigImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyimgtxtListBigImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is done by the addView call below. That call needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.freelyimgtxt_list_big_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyimgtxtListBigImgItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is reset before each search, so after a break it names the view that was missing. For
    // example, if only the text view is absent, the two earlier lookups pass and the message names
    // remark_id.
    missingId: {
      id = R.id.melnefen_column_item_live_img_id;
      RelativeLayout melnefenColumnItemLiveImgId = ViewBindings.findChildViewById(rootView, id);
      if (melnefenColumnItemLiveImgId == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by this cast. The
      // cast throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout listRootId = (LinearLayout) rootView;

      id = R.id.netimg_night_img_id;
      RoundedImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.remark_id;
      EllipsizeTextView remarkId = ViewBindings.findChildViewById(rootView, id);
      if (remarkId == null) {
        break missingId;
      }

      return new FreelyimgtxtListBigImgItemLayoutBinding((LinearLayout) rootView,
          melnefenColumnItemLiveImgId, listRootId, netimgNightImgId, remarkId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
