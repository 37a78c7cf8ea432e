/*
 * Binds the hot-start layout. The root is a FrameLayout and the layout has eight required child
 * views: three CircleImageViews, two LinearLayouts, a RelativeLayout and two RoundTextViews.
 * inflate always inflates activity_hot_start unattached and hands the root to bind. bind looks up
 * each ID in a fixed order and stops at the first view it cannot find. It then throws a
 * NullPointerException whose message names that resource, so a binding object only exists when
 * every view was found.
 */
package com.pribevan.xsb_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_splash.R;

public final class ActivityHotStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civBottomLogo;

  @NonNull
  public final CircleImageView civLogo;

  @NonNull
  public final CircleImageView imgBottomTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMiddleLogo;

  @NonNull
  public final RelativeLayout rlLaunch;

  @NonNull
  public final RoundTextView rtvAppSlogan;

  @NonNull
  public final RoundTextView rtvAppTitle;

  private ActivityHotStartBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civBottomLogo, @NonNull CircleImageView civLogo,
      @NonNull CircleImageView imgBottomTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMiddleLogo, @NonNull RelativeLayout rlLaunch,
      @NonNull RoundTextView rtvAppSlogan, @NonNull RoundTextView rtvAppTitle) {
    this.rootView = rootView;
    this.civBottomLogo = civBottomLogo;
    this.civLogo = civLogo;
    this.imgBottomTop = imgBottomTop;
    this.llBottom = llBottom;
    this.llMiddleLogo = llMiddleLogo;
    this.rlLaunch = rlLaunch;
    this.rtvAppSlogan = rtvAppSlogan;
    this.rtvAppTitle = rtvAppTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs.
    // Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_hot_start, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here, so callers must supply a parent
      // in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotStartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID that failed. For example,
      // if civ_logo and ll_bottom were both absent, the search stops at civ_logo and the message
      // names only civ_logo.
      id = R.id.civ_bottomLogo;
      CircleImageView civBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (civBottomLogo == null) {
        break missingId;
      }

      id = R.id.civ_logo;
      CircleImageView civLogo = ViewBindings.findChildViewById(rootView, id);
      if (civLogo == null) {
        break missingId;
      }

      id = R.id.img_BottomTop;
      CircleImageView imgBottomTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_middleLogo;
      LinearLayout llMiddleLogo = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLogo == null) {
        break missingId;
      }

      id = R.id.rl_launch;
      RelativeLayout rlLaunch = ViewBindings.findChildViewById(rootView, id);
      if (rlLaunch == null) {
        break missingId;
      }

      id = R.id.rtv_app_slogan;
      RoundTextView rtvAppSlogan = ViewBindings.findChildViewById(rootView, id);
      if (rtvAppSlogan == null) {
        break missingId;
      }

      id = R.id.rtv_app_title;
      RoundTextView rtvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvAppTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's root element to be a FrameLayout; any other root
      // type throws ClassCastException.
      return new ActivityHotStartBinding((FrameLayout) rootView, civBottomLogo, civLogo,
          imgBottomTop, llBottom, llMiddleLogo, rlLaunch, rtvAppSlogan, rtvAppTitle);
    }
    // getResourceName gives the full package:type/entry name, which makes the message point at the
    // exact view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
