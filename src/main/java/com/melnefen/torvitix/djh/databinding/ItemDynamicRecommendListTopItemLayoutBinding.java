/*
 * Holds typed references to the views of the top item in a recommended list: a name title, a
 * rounded avatar and a visibility icon, inside a ConstraintLayout that serves as both the root and
 * rootId. inflate creates the layout and hands it to bind, which looks each child up by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public final class ItemDynamicRecommendListTopItemLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustormListTextTitle nameId;

  @NonNull
  public final ConstraintLayout rootId;

  @NonNull
  public final RoundedImageView userFaceId;

  @NonNull
  public final ImageView visableId;

  private ItemDynamicRecommendListTopItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustormListTextTitle nameId, @NonNull ConstraintLayout rootId,
      @NonNull RoundedImageView userFaceId, @NonNull ImageView visableId) {
    this.rootView = rootView;
    this.nameId = nameId;
    this.rootId = rootId;
    this.userFaceId = userFaceId;
    this.visableId = visableId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicRecommendListTopItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicRecommendListTopItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_recommend_list_top_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicRecommendListTopItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the missing view; that id's resource name goes into the exception.
    missingId: {
      id = R.id.name_id;
      CustormListTextTitle nameId = ViewBindings.findChildViewById(rootView, id);
      if (nameId == null) {
        break missingId;
      }

      // rootId is the root view itself, so it needs no lookup and cannot be missing.
      ConstraintLayout rootId = (ConstraintLayout) rootView;

      id = R.id.user_face_id;
      RoundedImageView userFaceId = ViewBindings.findChildViewById(rootView, id);
      if (userFaceId == null) {
        break missingId;
      }

      id = R.id.visable_id;
      ImageView visableId = ViewBindings.findChildViewById(rootView, id);
      if (visableId == null) {
        break missingId;
      }

      return new ItemDynamicRecommendListTopItemLayoutBinding((ConstraintLayout) rootView, nameId,
          rootId, userFaceId, visableId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
