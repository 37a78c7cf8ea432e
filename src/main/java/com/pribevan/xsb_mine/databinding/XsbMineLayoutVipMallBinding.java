/*
 * Typed view holder for xsb_mine_layout_vip_mall: three MineVipAndMallView entries for mall, vip
 * and vip grade, each in its own LinearLayout, plus a left image, all under a LinearLayout root.
 * inflate never attaches through the inflater; it attaches by hand on request and then calls bind.
 * bind resolves the children in a fixed order and stops with a NullPointerException that names the
 * first id it cannot find.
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

public final class XsbMineLayoutVipMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipLeftImg;

  @NonNull
  public final LinearLayout llMvMvMall;

  @NonNull
  public final LinearLayout llMvMvVip;

  @NonNull
  public final LinearLayout llMvMvVipGrade;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by searching among
   * the children.
   */
  @NonNull
  public final LinearLayout llVipAndMall;

  @NonNull
  public final MineVipAndMallView mvMvMall;

  @NonNull
  public final MineVipAndMallView mvMvVip;

  @NonNull
  public final MineVipAndMallView mvMvVipGrade;

  private XsbMineLayoutVipMallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVipLeftImg, @NonNull LinearLayout llMvMvMall,
      @NonNull LinearLayout llMvMvVip, @NonNull LinearLayout llMvMvVipGrade,
      @NonNull LinearLayout llVipAndMall, @NonNull MineVipAndMallView mvMvMall,
      @NonNull MineVipAndMallView mvMvVip, @NonNull MineVipAndMallView mvMvVipGrade) {
    this.rootView = rootView;
    this.ivVipLeftImg = ivVipLeftImg;
    this.llMvMvMall = llMvMvMall;
    this.llMvMvVip = llMvMvVip;
    this.llMvMvVipGrade = llMvMvVipGrade;
    this.llVipAndMall = llVipAndMall;
    this.mvMvMall = mvMvMall;
    this.mvMvVip = mvMvVip;
    this.mvMvVipGrade = mvMvVipGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutVipMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutVipMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from the parent while
    // still returning the inflated root.
    View root = inflater.inflate(R.layout.xsb_mine_layout_vip_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutVipMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six children are searched in field order, and after a break, id names the view that failed.
    // For example, if ll_mvMv_vip is missing, iv_VipLeftImg and ll_mvMv_mall succeed, the error
    // names ll_mvMv_vip, and the later views are never looked up.
    missingId: {
      id = R.id.iv_VipLeftImg;
      ImageView ivVipLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLeftImg == null) {
        break missingId;
      }

      id = R.id.ll_mvMv_mall;
      LinearLayout llMvMvMall = ViewBindings.findChildViewById(rootView, id);
      if (llMvMvMall == null) {
        break missingId;
      }

      id = R.id.ll_mvMv_vip;
      LinearLayout llMvMvVip = ViewBindings.findChildViewById(rootView, id);
      if (llMvMvVip == null) {
        break missingId;
      }

      id = R.id.ll_mvMv_vipGrade;
      LinearLayout llMvMvVipGrade = ViewBindings.findChildViewById(rootView, id);
      if (llMvMvVipGrade == null) {
        break missingId;
      }

      // This step needs no lookup and cannot return null; it only casts the root. A root that is
      // not a LinearLayout throws ClassCastException here, before the last three lookups run.
      LinearLayout llVipAndMall = (LinearLayout) rootView;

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

      id = R.id.mvMv_vipGrade;
      MineVipAndMallView mvMvVipGrade = ViewBindings.findChildViewById(rootView, id);
      if (mvMvVipGrade == null) {
        break missingId;
      }

      // The same root instance is passed twice, once as rootView and once as llVipAndMall.
      return new XsbMineLayoutVipMallBinding((LinearLayout) rootView, ivVipLeftImg, llMvMvMall,
          llMvMvVip, llMvMvVipGrade, llVipAndMall, mvMvMall, mvMvVip, mvMvVipGrade);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
