/*
 * Binds a LinearLayout-rooted layout with two CircleImageViews and three RoundTextViews. inflate
 * builds the view tree and delegates to bind; bind resolves the five children by id, in the order
 * they are declared, and constructs the binding only once all five are found. A missing child ends
 * bind with a NullPointerException that names it.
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

public final class XsbViewViewItemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civItemLayoutLeft;

  @NonNull
  public final CircleImageView civItemLayoutRight;

  @NonNull
  public final RoundTextView rtvItemLayoutStatus;

  @NonNull
  public final RoundTextView rtvItemLayoutSubTitle;

  @NonNull
  public final RoundTextView rtvItemLayoutTitle;

  /**
   * Private, and fed only by bind in declaration order; the compiler would not catch two
   * same-typed arguments swapped.
   */
  private XsbViewViewItemlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civItemLayoutLeft, @NonNull CircleImageView civItemLayoutRight,
      @NonNull RoundTextView rtvItemLayoutStatus, @NonNull RoundTextView rtvItemLayoutSubTitle,
      @NonNull RoundTextView rtvItemLayoutTitle) {
    this.rootView = rootView;
    this.civItemLayoutLeft = civItemLayoutLeft;
    this.civItemLayoutRight = civItemLayoutRight;
    this.rtvItemLayoutStatus = rtvItemLayoutStatus;
    this.rtvItemLayoutSubTitle = rtvItemLayoutSubTitle;
    this.rtvItemLayoutTitle = rtvItemLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewViewItemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewViewItemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout root; with true it would be the parent, and
    // bind's cast and lookups would run on the wrong view.
    View root = inflater.inflate(R.layout.xsb_view_view_itemlayout, parent, false);
    // Manual attach; requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewViewItemlayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The first absent child stops the scan: if only rtv_itemLayout_subTitle is missing, three
    // lookups pass, the fourth breaks, and rtv_itemLayout_title is never searched.
    missingId: {
      id = R.id.civ_itemLayout_left;
      CircleImageView civItemLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (civItemLayoutLeft == null) {
        break missingId;
      }

      id = R.id.civ_itemLayout_right;
      CircleImageView civItemLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (civItemLayoutRight == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_status;
      RoundTextView rtvItemLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvItemLayoutStatus == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_subTitle;
      RoundTextView rtvItemLayoutSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvItemLayoutSubTitle == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_title;
      RoundTextView rtvItemLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvItemLayoutTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is any other type.
      return new XsbViewViewItemlayoutBinding((LinearLayout) rootView, civItemLayoutLeft,
          civItemLayoutRight, rtvItemLayoutStatus, rtvItemLayoutSubTitle, rtvItemLayoutTitle);
    }
    // Reached only through a break, so id is always the absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
