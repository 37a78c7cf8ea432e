/*
 * Binds layout_home_float: a LinearLayout root with two HomeMaxHeightFrameLayout panels, two
 * MyViewPager pagers, four ImageViews and three module containers. bind looks up all eleven
 * children in a fixed order and stops at the first one it cannot find, reporting that id. Only
 * when every lookup succeeds does it build the binding, with all fields set.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.mvp.widget.HomeMaxHeightFrameLayout;
import com.pribevan.view.MyViewPager;

public final class LayoutHomeFloatBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id home_FloatBottom, whose mixed case differs from the field name.
   */
  @NonNull
  public final HomeMaxHeightFrameLayout homeFloatBottom;

  /**
   * Found under the id home_FloatTop.
   */
  @NonNull
  public final HomeMaxHeightFrameLayout homeFloatTop;

  @NonNull
  public final ImageView imgBottomDel;

  @NonNull
  public final ImageView imgTopDel;

  @NonNull
  public final ImageView lhfLocationDelete;

  @NonNull
  public final ImageView lhfLocationEntryIv;

  @NonNull
  public final RelativeLayout lhfModule1Rl;

  @NonNull
  public final RelativeLayout lhfModule2Rl;

  @NonNull
  public final ConstraintLayout lhfModule3Cl;

  @NonNull
  public final MyViewPager vpBottom;

  @NonNull
  public final MyViewPager vpTop;

  /**
   * Private, so bind is the only way to create one, and it passes every field non-null.
   */
  private LayoutHomeFloatBinding(@NonNull LinearLayout rootView,
      @NonNull HomeMaxHeightFrameLayout homeFloatBottom,
      @NonNull HomeMaxHeightFrameLayout homeFloatTop, @NonNull ImageView imgBottomDel,
      @NonNull ImageView imgTopDel, @NonNull ImageView lhfLocationDelete,
      @NonNull ImageView lhfLocationEntryIv, @NonNull RelativeLayout lhfModule1Rl,
      @NonNull RelativeLayout lhfModule2Rl, @NonNull ConstraintLayout lhfModule3Cl,
      @NonNull MyViewPager vpBottom, @NonNull MyViewPager vpTop) {
    this.rootView = rootView;
    this.homeFloatBottom = homeFloatBottom;
    this.homeFloatTop = homeFloatTop;
    this.imgBottomDel = imgBottomDel;
    this.imgTopDel = imgTopDel;
    this.lhfLocationDelete = lhfLocationDelete;
    this.lhfLocationEntryIv = lhfLocationEntryIv;
    this.lhfModule1Rl = lhfModule1Rl;
    this.lhfModule2Rl = lhfModule2Rl;
    this.lhfModule3Cl = lhfModule3Cl;
    this.vpBottom = vpBottom;
    this.vpTop = vpTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first missing id is the one reported. For example, if
      // both img_topDel and vp_top are absent, the message names img_topDel.
      id = R.id.home_FloatBottom;
      HomeMaxHeightFrameLayout homeFloatBottom = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatBottom == null) {
        break missingId;
      }

      id = R.id.home_FloatTop;
      HomeMaxHeightFrameLayout homeFloatTop = ViewBindings.findChildViewById(rootView, id);
      if (homeFloatTop == null) {
        break missingId;
      }

      id = R.id.img_bottomDel;
      ImageView imgBottomDel = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomDel == null) {
        break missingId;
      }

      id = R.id.img_topDel;
      ImageView imgTopDel = ViewBindings.findChildViewById(rootView, id);
      if (imgTopDel == null) {
        break missingId;
      }

      id = R.id.lhf_location_delete;
      ImageView lhfLocationDelete = ViewBindings.findChildViewById(rootView, id);
      if (lhfLocationDelete == null) {
        break missingId;
      }

      id = R.id.lhf_location_entry_iv;
      ImageView lhfLocationEntryIv = ViewBindings.findChildViewById(rootView, id);
      if (lhfLocationEntryIv == null) {
        break missingId;
      }

      id = R.id.lhf_module_1_rl;
      RelativeLayout lhfModule1Rl = ViewBindings.findChildViewById(rootView, id);
      if (lhfModule1Rl == null) {
        break missingId;
      }

      id = R.id.lhf_module_2_rl;
      RelativeLayout lhfModule2Rl = ViewBindings.findChildViewById(rootView, id);
      if (lhfModule2Rl == null) {
        break missingId;
      }

      id = R.id.lhf_module_3_cl;
      // The result is assigned as a ConstraintLayout, so a view of an unrelated class under this
      // id throws ClassCastException here.
      ConstraintLayout lhfModule3Cl = ViewBindings.findChildViewById(rootView, id);
      if (lhfModule3Cl == null) {
        break missingId;
      }

      id = R.id.vp_bottom;
      MyViewPager vpBottom = ViewBindings.findChildViewById(rootView, id);
      if (vpBottom == null) {
        break missingId;
      }

      id = R.id.vp_top;
      MyViewPager vpTop = ViewBindings.findChildViewById(rootView, id);
      if (vpTop == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new LayoutHomeFloatBinding((LinearLayout) rootView, homeFloatBottom, homeFloatTop,
          imgBottomDel, imgTopDel, lhfLocationDelete, lhfLocationEntryIv, lhfModule1Rl,
          lhfModule2Rl, lhfModule3Cl, vpBottom, vpTop);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
