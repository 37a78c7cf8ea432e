/*
 * Binds an item layout whose root is a ConstraintLayout holding an ImageView and three
 * RoundTextViews. Both inflate overloads end in bind. bind looks each child up by id and stops at
 * the first one it cannot find, throwing a NullPointerException that names it. If all four are
 * found, it wraps the root and the four children in a new instance. Callers read the public fields
 * directly and use getRoot to place the whole item.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

@SuppressWarnings("deprecation")
public final class XsbMineItemMineItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineIvTop;

  @NonNull
  public final RoundTextView mineTvTitle;

  @NonNull
  public final RoundTextView tvMessagePoint;

  @NonNull
  public final RoundTextView tvMessagePointNumber;

  private XsbMineItemMineItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mineIvTop, @NonNull RoundTextView mineTvTitle,
      @NonNull RoundTextView tvMessagePoint, @NonNull RoundTextView tvMessagePointNumber) {
    this.rootView = rootView;
    this.mineIvTop = mineIvTop;
    this.mineTvTitle = mineTvTitle;
    this.tvMessagePoint = tvMessagePoint;
    this.tvMessagePointNumber = tvMessagePointNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemMineItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemMineItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is the view bind expects. parent still supplies the root's layout params, and
    // the addView below does the attaching. With attachToParent true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.xsb_mine_item_mine_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemMineItem2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view. For
    // example, a layout without mine_tv_title ends with a message naming the resource in the
    // package:id/mine_tv_title form.
    missingId: {
      id = R.id.mine_iv_top;
      ImageView mineIvTop = ViewBindings.findChildViewById(rootView, id);
      if (mineIvTop == null) {
        break missingId;
      }

      id = R.id.mine_tv_title;
      RoundTextView mineTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessagePoint;
      RoundTextView tvMessagePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePoint == null) {
        break missingId;
      }

      id = R.id.tvMessagePointNumber;
      RoundTextView tvMessagePointNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePointNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new XsbMineItemMineItem2Binding((ConstraintLayout) rootView, mineIvTop, mineTvTitle,
          tvMessagePoint, tvMessagePointNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
