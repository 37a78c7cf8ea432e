/*
 * Binds the two required TextView children of the user_like_item_layout resource to public fields.
 * inflate builds the tree and always goes through bind. bind looks up both children in turn and
 * only then builds the binding around the LinearLayout root.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;

public final class UserLikeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView columnItemNoimgTimeId;

  @NonNull
  public final TextView columnItemTopId;

  private UserLikeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView columnItemNoimgTimeId, @NonNull TextView columnItemTopId) {
    this.rootView = rootView;
    this.columnItemNoimgTimeId = columnItemNoimgTimeId;
    this.columnItemTopId = columnItemTopId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLikeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLikeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens only in the addView below,
    // which requires a non-null parent.
    View view = inflater.inflate(R.layout.user_like_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UserLikeItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.column_item_noimg_time_id;
      TextView columnItemNoimgTimeId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemNoimgTimeId == null) {
        break missingId;
      }

      // Reached only when the time view was found; if this one is missing, id now holds
      // R.id.column_item_top_id and that name appears in the exception.
      id = R.id.column_item_top_id;
      TextView columnItemTopId = ViewBindings.findChildViewById(rootView, id);
      if (columnItemTopId == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new UserLikeItemLayoutBinding((LinearLayout) rootView, columnItemNoimgTimeId,
          columnItemTopId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
