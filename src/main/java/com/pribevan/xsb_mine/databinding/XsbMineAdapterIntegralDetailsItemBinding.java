/*
 * Binds the single-child xsb_mine_adapter_integral_details_item row. The inflate overloads inflate
 * the layout and hand it to bind, which requires the ItemTwoLinesLayout with id item and pairs it
 * with the LinearLayout root, or else throws a NullPointerException naming the missing id.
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

import com.pribevan.view.item.ItemTwoLinesLayout;
import com.pribevan.xsb_mine.R;

public final class XsbMineAdapterIntegralDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTwoLinesLayout item;

  private XsbMineAdapterIntegralDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTwoLinesLayout item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineAdapterIntegralDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineAdapterIntegralDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that bind receives the row root, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_mine_adapter_integral_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineAdapterIntegralDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      ItemTwoLinesLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; getRoot() later
      // returns this same object with that type.
      return new XsbMineAdapterIntegralDetailsItemBinding((LinearLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
