/*
 * Binds item_channel_circle_list_item_grid_layout, whose root is a ShadowLayout containing an
 * image, two custom text titles and an inner ConstraintLayout. bind resolves the children by ID in
 * order. It stops at the first absent one and throws with its resource name; otherwise it returns
 * a binding whose public fields hold all the views. The root appears twice: privately as rootView
 * for getRoot, and publicly as rootId.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.mvp.widget.shadow.ShadowLayout;

public final class ItemChannelCircleListItemGridLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundedImageView faceId;

  @NonNull
  public final CustormTextTitle remarkId;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShadowLayout rootId;

  @NonNull
  public final CustormListTextTitle titleId;

  private ItemChannelCircleListItemGridLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundedImageView faceId, @NonNull CustormTextTitle remarkId,
      @NonNull ConstraintLayout root, @NonNull ShadowLayout rootId,
      @NonNull CustormListTextTitle titleId) {
    this.rootView = rootView;
    this.faceId = faceId;
    this.remarkId = remarkId;
    this.root = root;
    this.rootId = rootId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCircleListItemGridLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCircleListItemGridLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when requested; passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_circle_list_item_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCircleListItemGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the missing view's ID. For example, a layout
    // lacking title_id gets past face_id, remark_id and root, then leaves with id equal to
    // R.id.title_id.
    missingId: {
      id = R.id.face_id;
      RoundedImageView faceId = ViewBindings.findChildViewById(rootView, id);
      if (faceId == null) {
        break missingId;
      }

      id = R.id.remark_id;
      CustormTextTitle remarkId = ViewBindings.findChildViewById(rootView, id);
      if (remarkId == null) {
        break missingId;
      }

      // This inner container's ID is root; the field root holds that child view, not the binding's
      // root returned by getRoot.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // rootId needs no lookup or check because it is the root itself, cast to ShadowLayout; a
      // root of any other type fails here with a ClassCastException.
      ShadowLayout rootId = (ShadowLayout) rootView;

      id = R.id.title_id;
      CustormListTextTitle titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      return new ItemChannelCircleListItemGridLayoutBinding((ShadowLayout) rootView, faceId,
          remarkId, root, rootId, titleId);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
