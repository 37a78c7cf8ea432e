/*
 * Binds a LinearLayout-rooted layout with two CircleImageViews, three RoundTextViews and a
 * SwitchCompat. Creation always ends in bind: inflate builds the tree and passes its root, and
 * bind looks up the six children by id in field order and calls the private constructor. If any
 * child is absent no binding is made and a NullPointerException names the first missing id.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewViewItemTwolinesLayoutBinding implements ViewBinding {
  /**
   * Cast from the root in bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civItemLayoutLeft;

  @NonNull
  public final CircleImageView civItemLayoutRight;

  @NonNull
  public final RoundTextView rtvItemLayoutSubTitle;

  @NonNull
  public final RoundTextView rtvItemLayoutTitle;

  @NonNull
  public final RoundTextView rtvRightText;

  /**
   * Found through the same lookup as the text views; a child with this id that is not a
   * SwitchCompat would fail at the assignment with a ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchSwitch;

  private XsbViewViewItemTwolinesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civItemLayoutLeft, @NonNull CircleImageView civItemLayoutRight,
      @NonNull RoundTextView rtvItemLayoutSubTitle, @NonNull RoundTextView rtvItemLayoutTitle,
      @NonNull RoundTextView rtvRightText, @NonNull SwitchCompat switchSwitch) {
    this.rootView = rootView;
    this.civItemLayoutLeft = civItemLayoutLeft;
    this.civItemLayoutRight = civItemLayoutRight;
    this.rtvItemLayoutSubTitle = rtvItemLayoutSubTitle;
    this.rtvItemLayoutTitle = rtvItemLayoutTitle;
    this.rtvRightText = rtvRightText;
    this.switchSwitch = switchSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewViewItemTwolinesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewViewItemTwolinesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the layout root for bind while still building layout
    // params for that parent; attachToParent true then needs parent non-null.
    View root = inflater.inflate(R.layout.xsb_view_view_item_twolines_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewViewItemTwolinesLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Worked case: with both images and the subtitle found but rtv_itemLayout_title absent, the
    // fourth check breaks, id is rtv_itemLayout_title, and rtv_rightText and switch_switch are
    // never looked up.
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

      id = R.id.rtv_rightText;
      RoundTextView rtvRightText = ViewBindings.findChildViewById(rootView, id);
      if (rtvRightText == null) {
        break missingId;
      }

      id = R.id.switch_switch;
      SwitchCompat switchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchSwitch == null) {
        break missingId;
      }

      return new XsbViewViewItemTwolinesLayoutBinding((LinearLayout) rootView, civItemLayoutLeft,
          civItemLayoutRight, rtvItemLayoutSubTitle, rtvItemLayoutTitle, rtvRightText, switchSwitch);
    }
    // getResourceName gives the id's full package:type/entry name, so the message reports a
    // readable name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
