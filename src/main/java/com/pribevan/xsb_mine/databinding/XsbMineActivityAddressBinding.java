/*
 * Binds the three ItemLayout rows of the xsb_mine_activity_address resource to public fields on a
 * LinearLayout root. Inflation always passes through bind. bind looks up the rows in the order
 * address, name, phone and builds the binding only when all three exist.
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

import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout itemAddress;

  @NonNull
  public final ItemLayout itemName;

  @NonNull
  public final ItemLayout itemPhone;

  private XsbMineActivityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout itemAddress, @NonNull ItemLayout itemName, @NonNull ItemLayout itemPhone) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so no layout params come from one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params; attaching is the addView below, which needs
    // a non-null parent.
    View view = inflater.inflate(R.layout.xsb_mine_activity_address, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static XsbMineActivityAddressBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.item_address;
      ItemLayout itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_name;
      ItemLayout itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // This is the last lookup; if only the phone row is missing, id is R.id.item_phone when the
      // block is left, and the exception names it.
      id = R.id.item_phone;
      ItemLayout itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new XsbMineActivityAddressBinding((LinearLayout) rootView, itemAddress, itemName,
          itemPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
