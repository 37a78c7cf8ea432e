/*
 * Binds a layout rooted in a LinearLayout that holds a CircleImageView and two RoundTextView
 * children. Both inflate overloads hand the inflated root to bind, which finds the three children
 * by id in a fixed order and builds the binding only when none is missing. Otherwise bind throws a
 * NullPointerException naming the first id not found.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemAssociationAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView rtvUserName;

  private XsbMineItemAssociationAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull RoundTextView rtvTime,
      @NonNull RoundTextView rtvUserName) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.rtvTime = rtvTime;
    this.rtvUserName = rtvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemAssociationAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemAssociationAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, using parent only for layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.xsb_mine_item_association_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemAssociationAttentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_header;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this id but another class fails with ClassCastException rather than being treated as
      // missing.
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.rtv_time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.rtv_userName;
      RoundTextView rtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (rtvUserName == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, which is why each field can be declared
      // @NonNull.
      return new XsbMineItemAssociationAttentionBinding((LinearLayout) rootView, imgHeader, rtvTime,
          rtvUserName);
    }
    // For example, with img_header present but rtv_time absent, the block is left at the second
    // check and the message names rtv_time, without rtv_userName ever being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
