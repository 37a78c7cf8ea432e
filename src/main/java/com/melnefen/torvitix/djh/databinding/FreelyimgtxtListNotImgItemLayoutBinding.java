/*
 * Binds a list item rooted at a LinearLayout to typed fields for a CardView, a SkinImageView, an
 * EllipsizeTextView and an inner LinearLayout. inflate creates the tree and passes it to bind,
 * which resolves the four children by id in a fixed order. bind throws NullPointerException naming
 * the first child it cannot find. The fields are final and set once by the private constructor.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.SkinImageView;

public final class FreelyimgtxtListNotImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView columnImgRootId;

  /**
   * Refers to the root view itself; bind sets it by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout listRootId;

  @NonNull
  public final SkinImageView netimgNightImgId;

  @NonNull
  public final EllipsizeTextView remarkId;

  /**
   * Found by id below the root, so unlike listRootId it is a LinearLayout distinct from the root.
   */
  @NonNull
  public final LinearLayout remarkRootId;

  private FreelyimgtxtListNotImgItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView columnImgRootId, @NonNull LinearLayout listRootId,
      @NonNull SkinImageView netimgNightImgId, @NonNull EllipsizeTextView remarkId,
      @NonNull LinearLayout remarkRootId) {
    this.rootView = rootView;
    this.columnImgRootId = columnImgRootId;
    this.listRootId = listRootId;
    this.netimgNightImgId = netimgNightImgId;
    this.remarkId = remarkId;
    this.remarkRootId = remarkRootId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreelyimgtxtListNotImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreelyimgtxtListNotImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the addView call below attaches the view. parent must
    // then be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.freelyimgtxt_list_not_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreelyimgtxtListNotImgItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is column_img_root_id, netimg_night_img_id, remark_id, remark_root_id. Because id is
    // set before each search, a break leaves it at the first absent view. For example, if only
    // remark_root_id is missing, the three earlier lookups pass and the message names it.
    missingId: {
      id = R.id.column_img_root_id;
      CardView columnImgRootId = ViewBindings.findChildViewById(rootView, id);
      if (columnImgRootId == null) {
        break missingId;
      }

      // findChildViewById does not check the root itself, so the root is taken by this cast. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout listRootId = (LinearLayout) rootView;

      id = R.id.netimg_night_img_id;
      SkinImageView netimgNightImgId = ViewBindings.findChildViewById(rootView, id);
      if (netimgNightImgId == null) {
        break missingId;
      }

      id = R.id.remark_id;
      EllipsizeTextView remarkId = ViewBindings.findChildViewById(rootView, id);
      if (remarkId == null) {
        break missingId;
      }

      id = R.id.remark_root_id;
      LinearLayout remarkRootId = ViewBindings.findChildViewById(rootView, id);
      if (remarkRootId == null) {
        break missingId;
      }

      return new FreelyimgtxtListNotImgItemLayoutBinding((LinearLayout) rootView, columnImgRootId,
          listRootId, netimgNightImgId, remarkId, remarkRootId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
