/*
 * Binds a LinearLayout-rooted layout with one CircleImageView and one RoundTextView, built by
 * inflate through bind, which finds both children by id or throws naming the first one missing.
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

public final class XsbViewViewItemlayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civItemLayoutLeft;

  @NonNull
  public final RoundTextView rtvItemLayoutTitle;

  /**
   * Only bind calls this, after both lookups succeeded, so neither field can hold null.
   */
  private XsbViewViewItemlayoutVerticalBinding(@NonNull LinearLayout rootView,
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
  public static XsbViewViewItemlayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewViewItemlayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind; parent, when given, only shapes
    // its layout params before any manual addView.
    View root = inflater.inflate(R.layout.xsb_view_view_itemlayout_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewViewItemlayoutVerticalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Two checks: if civ_itemLayout_left is missing, id stays on it and the title lookup is
    // skipped; if only the title is missing, id is rtv_itemLayout_title.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new XsbViewViewItemlayoutVerticalBinding((LinearLayout) rootView, civItemLayoutLeft,
          rtvItemLayoutTitle);
    }
    // Resolves the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
