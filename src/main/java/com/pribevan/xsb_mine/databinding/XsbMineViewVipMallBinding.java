/*
 * Binds the VIP mall layout to typed fields: two CircleImageViews, two LinearLayouts and two
 * RoundTextViews, under a FrameLayout root. Both inflate overloads end in bind, which looks up
 * each child by id. It then either builds the binding with all six views or throws, naming the
 * first id it could not find.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineViewVipMallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civImage;

  @NonNull
  public final CircleImageView civImageTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final RoundTextView rtvBottomText;

  @NonNull
  public final RoundTextView rtvTopText;

  private XsbMineViewVipMallBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civImage,
      @NonNull CircleImageView civImageTop, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRightLayout, @NonNull RoundTextView rtvBottomText,
      @NonNull RoundTextView rtvTopText) {
    this.rootView = rootView;
    this.civImage = civImage;
    this.civImageTop = civImageTop;
    this.llContent = llContent;
    this.llRightLayout = llRightLayout;
    this.rtvBottomText = rtvBottomText;
    this.rtvTopText = rtvTopText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineViewVipMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineViewVipMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with any binding here, the layout is inflated detached and added afterwards, so the root
    // passed to bind is the layout's top view; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.xsb_mine_view_vip_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineViewVipMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization of very large methods.
    int id;
    // Any missing view jumps straight out of this labeled block to the error path, with id still
    // holding the id that failed. Lookups run in a fixed order, so when several views are absent
    // the first one checked is reported.
    missingId: {
      id = R.id.civ_image;
      CircleImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }

      id = R.id.civ_imageTop;
      CircleImageView civImageTop = ViewBindings.findChildViewById(rootView, id);
      if (civImageTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llRightLayout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.rtv_bottomText;
      RoundTextView rtvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (rtvBottomText == null) {
        break missingId;
      }

      id = R.id.rtv_topText;
      RoundTextView rtvTopText = ViewBindings.findChildViewById(rootView, id);
      if (rtvTopText == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new XsbMineViewVipMallBinding((FrameLayout) rootView, civImage, civImageTop,
          llContent, llRightLayout, rtvBottomText, rtvTopText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, e.g. ending in id/ll_content, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
