/*
 * Typed view holder for the xsb_mine_layout_vip_mall_3_4_0 layout, whose LinearLayout root holds
 * two MineVipAndMallView entries and two images. The inflate overloads inflate without attaching,
 * add the root to the parent themselves when asked, and then pass it to bind. bind looks up each
 * required child by id and builds the holder. A missing child ends binding with a
 * NullPointerException that carries that id's resource name.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.widget.MineVipAndMallView;

public final class XsbMineLayoutVipMall340Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMallImg;

  @NonNull
  public final ImageView ivMallLine;

  @NonNull
  public final MineVipAndMallView mvMvMall;

  @NonNull
  public final MineVipAndMallView mvMvVip;

  private XsbMineLayoutVipMall340Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMallImg, @NonNull ImageView ivMallLine,
      @NonNull MineVipAndMallView mvMvMall, @NonNull MineVipAndMallView mvMvVip) {
    this.rootView = rootView;
    this.ivMallImg = ivMallImg;
    this.ivMallLine = ivMallLine;
    this.mvMvMall = mvMvMall;
    this.mvMvVip = mvMvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutVipMall340Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutVipMall340Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. If attachToParent is true while parent is null, the addView call fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.xsb_mine_layout_vip_mall_3_4_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutVipMall340Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block sends every failed lookup to one shared error path. Because id is set
    // before each search, it still holds the id that failed. For example, if iv_MallLine is
    // absent, iv_MallImg is found, the break happens with id equal to R.id.iv_MallLine, and the
    // two MVs are never searched.
    missingId: {
      id = R.id.iv_MallImg;
      ImageView ivMallImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMallImg == null) {
        break missingId;
      }

      id = R.id.iv_MallLine;
      ImageView ivMallLine = ViewBindings.findChildViewById(rootView, id);
      if (ivMallLine == null) {
        break missingId;
      }

      id = R.id.mvMv_mall;
      MineVipAndMallView mvMvMall = ViewBindings.findChildViewById(rootView, id);
      if (mvMvMall == null) {
        break missingId;
      }

      id = R.id.mvMv_vip;
      MineVipAndMallView mvMvVip = ViewBindings.findChildViewById(rootView, id);
      if (mvMvVip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a view of another type throws
      // ClassCastException here, after all four children were found.
      return new XsbMineLayoutVipMall340Binding((LinearLayout) rootView, ivMallImg, ivMallLine,
          mvMvMall, mvMvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
