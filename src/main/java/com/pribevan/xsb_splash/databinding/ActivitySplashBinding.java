/*
 * Binds the splash activity layout. The root is a FrameLayout, and the layout has eight required
 * children found by ID: three CircleImageViews, a LinearLayout, a ConstraintLayout, a
 * RelativeLayout and two RoundTextViews. inflate always inflates activity_splash unattached and
 * delegates to bind. bind checks each ID in turn, and the first one that is absent ends the search
 * with a NullPointerException naming it. flSplashParent needs no lookup because it is the root
 * view itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_splash.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civBottomLogo;

  @NonNull
  public final CircleImageView civLogo;

  /**
   * Refers to the same object as getRoot(), since bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout flSplashParent;

  @NonNull
  public final CircleImageView imgBottomTop;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as ConstraintLayout, so the view with ID ll_middleLogo in this layout must be a
   * ConstraintLayout, or the typed lookup fails.
   */
  @NonNull
  public final ConstraintLayout llMiddleLogo;

  @NonNull
  public final RelativeLayout rlLaunch;

  @NonNull
  public final RoundTextView rtvAppSlogan;

  @NonNull
  public final RoundTextView rtvAppTitle;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civBottomLogo, @NonNull CircleImageView civLogo,
      @NonNull FrameLayout flSplashParent, @NonNull CircleImageView imgBottomTop,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llMiddleLogo,
      @NonNull RelativeLayout rlLaunch, @NonNull RoundTextView rtvAppSlogan,
      @NonNull RoundTextView rtvAppTitle) {
    this.rootView = rootView;
    this.civBottomLogo = civBottomLogo;
    this.civLogo = civLogo;
    this.flSplashParent = flSplashParent;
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
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root, which bind requires.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The order of lookups decides which ID the exception names when several are missing. id is
      // always reassigned just before each search.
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

      // The root itself serves as flSplashParent, so this step can never trigger the exception and
      // id is left unchanged.
      FrameLayout flSplashParent = (FrameLayout) rootView;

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
      ConstraintLayout llMiddleLogo = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a FrameLayout both here and at the earlier cast, or a ClassCastException
      // is thrown instead of a binding.
      return new ActivitySplashBinding((FrameLayout) rootView, civBottomLogo, civLogo,
          flSplashParent, imgBottomTop, llBottom, llMiddleLogo, rlLaunch, rtvAppSlogan,
          rtvAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the missing view can be
    // traced in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
