/*
 * Binds the xsb_view_dialog_grid_layout layout: a LinearLayout root with a MyViewPager for content
 * and a RoundTextView cancel control. The inflate overloads create the tree detached, attach it to
 * parent only on request, and then call bind. bind resolves mvp_content before tv_cancel and
 * throws at the first missing id. The result exposes the two child views as public fields and the
 * root through getRoot.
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

import com.pribevan.view.MyViewPager;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewDialogGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyViewPager mvpContent;

  @NonNull
  public final RoundTextView tvCancel;

  private XsbViewDialogGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyViewPager mvpContent, @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.mvpContent = mvpContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewDialogGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind receives the layout root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xsb_view_dialog_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogGridLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Breaking out of this labeled block skips the return and leads to the throw below, with id
    // set to the view that was not found.
    missingId: {
      id = R.id.mvp_content;
      MyViewPager mvpContent = ViewBindings.findChildViewById(rootView, id);
      if (mvpContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new XsbViewDialogGridLayoutBinding((LinearLayout) rootView, mvpContent, tvCancel);
    }
    // The numeric id is converted to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
