/*
 * Binds a list-row layout whose root is a LinearLayout, wrapping two CircleImageViews, a
 * ConstraintLayout container and three RoundTextViews. inflate inflates the row and hands its root
 * to bind. bind fetches the six children by id in a fixed order and builds the instance only when
 * every one is present. Because the fields are final, a binding keeps pointing at the views of the
 * hierarchy it was created from.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

@SuppressWarnings("deprecation")
public final class XsbMineItemMineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civItemLayoutLeft;

  @NonNull
  public final CircleImageView civItemLayoutRight;

  @NonNull
  public final ConstraintLayout clImgParent;

  @NonNull
  public final RoundTextView rtvItemLayoutTitle;

  @NonNull
  public final RoundTextView tvMessagePoint;

  @NonNull
  public final RoundTextView tvMessagePointNumber;

  private XsbMineItemMineItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civItemLayoutLeft, @NonNull CircleImageView civItemLayoutRight,
      @NonNull ConstraintLayout clImgParent, @NonNull RoundTextView rtvItemLayoutTitle,
      @NonNull RoundTextView tvMessagePoint, @NonNull RoundTextView tvMessagePointNumber) {
    this.rootView = rootView;
    this.civItemLayoutLeft = civItemLayoutLeft;
    this.civItemLayoutRight = civItemLayoutRight;
    this.clImgParent = clImgParent;
    this.rtvItemLayoutTitle = rtvItemLayoutTitle;
    this.tvMessagePoint = tvMessagePoint;
    this.tvMessagePointNumber = tvMessagePointNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no container layout params to the root and leaves
    // it detached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root, which bind
    // needs; attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.xsb_mine_item_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemMineItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // ViewBindings.findChildViewById searches the root's descendants and skips the root itself, so
    // each of these ids must belong to a view inside the layout, not to its top element.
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

      id = R.id.clImgParent;
      ConstraintLayout clImgParent = ViewBindings.findChildViewById(rootView, id);
      if (clImgParent == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_title;
      RoundTextView rtvItemLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvItemLayoutTitle == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // would throw ClassCastException here rather than the missing-view error.
      return new XsbMineItemMineItemBinding((LinearLayout) rootView, civItemLayoutLeft,
          civItemLayoutRight, clImgParent, rtvItemLayoutTitle, tvMessagePoint,
          tvMessagePointNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into the readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
