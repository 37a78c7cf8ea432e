/*
 * Binds one item view of the xsb_view_dialog_item_grid layout: a LinearLayout root holding a
 * CircleImageView and a RoundTextView. inflate creates the item detached, adds it to parent only
 * when attachToParent is true, and hands the root to bind. bind checks civ_itemLayout_left and
 * then rtv_itemLayout_title. A missing view ends in a NullPointerException naming it; otherwise
 * both views and the root are wrapped in a new binding.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewDialogItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civItemLayoutLeft;

  @NonNull
  public final RoundTextView rtvItemLayoutTitle;

  private XsbViewDialogItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civItemLayoutLeft, @NonNull RoundTextView rtvItemLayoutTitle) {
    this.rootView = rootView;
    this.civItemLayoutLeft = civItemLayoutLeft;
    this.rtvItemLayoutTitle = rtvItemLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewDialogItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item root, not parent; parent is used only
    // for layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_view_dialog_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogItemGridBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup that fails jumps past the return to the throw, with id left at the view that
    // failed; civ_itemLayout_left is checked first, so it is named when both are absent.
    missingId: {
      id = R.id.civ_itemLayout_left;
      CircleImageView civItemLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (civItemLayoutLeft == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_title;
      RoundTextView rtvItemLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvItemLayoutTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new XsbViewDialogItemGridBinding((LinearLayout) rootView, civItemLayoutLeft,
          rtvItemLayoutTitle);
    }
    // The resource name, not the raw integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
