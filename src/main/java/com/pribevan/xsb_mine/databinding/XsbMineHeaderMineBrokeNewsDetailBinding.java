/*
 * Binds a layout rooted in a LinearLayout with six RoundTextView children, exposing each as a
 * public final field. The inflate overloads load the layout resource and pass the root to bind;
 * bind can also be called alone on a view inflated elsewhere. The six lookups run in field order
 * and the object is built only when all of them succeed, with the root cast to LinearLayout only
 * at that point.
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

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineHeaderMineBrokeNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvAddress;

  @NonNull
  public final RoundTextView rtvContent;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RoundTextView rtvPhone;

  @NonNull
  public final RoundTextView rtvTime;

  @NonNull
  public final RoundTextView rtvType;

  private XsbMineHeaderMineBrokeNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvAddress, @NonNull RoundTextView rtvContent,
      @NonNull RoundTextView rtvName, @NonNull RoundTextView rtvPhone,
      @NonNull RoundTextView rtvTime, @NonNull RoundTextView rtvType) {
    this.rootView = rootView;
    this.rtvAddress = rtvAddress;
    this.rtvContent = rtvContent;
    this.rtvName = rtvName;
    this.rtvPhone = rtvPhone;
    this.rtvTime = rtvTime;
    this.rtvType = rtvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineHeaderMineBrokeNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineHeaderMineBrokeNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added to it below, just when attachToParent
    // is true, so it is never added twice.
    View root = inflater.inflate(R.layout.xsb_mine_header_mine_broke_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineHeaderMineBrokeNewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null ends the block, so once one view is missing the ids after it are never looked
    // up.
    missingId: {
      id = R.id.rtv_address;
      RoundTextView rtvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddress == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_phone;
      RoundTextView rtvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rtvPhone == null) {
        break missingId;
      }

      // The ids in this and the next lookup are rtv_Time and rtv_Type with capitals, so the layout
      // must declare those exact ids for these lookups to succeed.
      id = R.id.rtv_Time;
      RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
      if (rtvTime == null) {
        break missingId;
      }

      id = R.id.rtv_Type;
      RoundTextView rtvType = ViewBindings.findChildViewById(rootView, id);
      if (rtvType == null) {
        break missingId;
      }

      // All six views are non-null at this point; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new XsbMineHeaderMineBrokeNewsDetailBinding((LinearLayout) rootView, rtvAddress,
          rtvContent, rtvName, rtvPhone, rtvTime, rtvType);
    }
    // If both rtv_phone and rtv_Time are missing, id still holds rtv_phone, because the block was
    // left at the phone check, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
