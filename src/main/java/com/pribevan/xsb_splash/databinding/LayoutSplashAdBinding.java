/*
 * Binds the splash advertising layout. The root is a RelativeLayout, and it has eleven public
 * views: an image, a mask ConstraintLayout, six RoundTextViews, a countdown view, a video player
 * and a plain View. inflate always inflates layout_splash_ad unattached and passes the root to
 * bind. bind finds ten of the views by ID in a fixed order, and rlSplash is the root itself. The
 * first ID that cannot be found makes bind throw a NullPointerException naming that resource. Any
 * caller gets either a binding with every view present or that exception.
 */
package com.pribevan.xsb_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_splash.R;
import com.pribevan.xsb_splash.widget.SplashCountdownView;

public final class LayoutSplashAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civAdImage;

  @NonNull
  public final ConstraintLayout hzMaskView;

  /**
   * This is the root view, the same object getRoot() returns, so it needs no lookup.
   */
  @NonNull
  public final RelativeLayout rlSplash;

  @NonNull
  public final RoundTextView rtvAdsLogo;

  @NonNull
  public final RoundTextView rtvAdsSkip;

  @NonNull
  public final RoundTextView rtvClickAdsBtn;

  /**
   * Its ID is rtv_countdown, but its type is SplashCountdownView, so the layout element must be
   * that view class.
   */
  @NonNull
  public final SplashCountdownView rtvCountdown;

  @NonNull
  public final RoundTextView rtvHzAdsLogo;

  @NonNull
  public final RoundTextView rtvPreload;

  @NonNull
  public final VideoPlayerView videoPlay;

  /**
   * Typed as a plain View, so any view class with ID view_tran satisfies the lookup.
   */
  @NonNull
  public final View viewTran;

  private LayoutSplashAdBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civAdImage, @NonNull ConstraintLayout hzMaskView,
      @NonNull RelativeLayout rlSplash, @NonNull RoundTextView rtvAdsLogo,
      @NonNull RoundTextView rtvAdsSkip, @NonNull RoundTextView rtvClickAdsBtn,
      @NonNull SplashCountdownView rtvCountdown, @NonNull RoundTextView rtvHzAdsLogo,
      @NonNull RoundTextView rtvPreload, @NonNull VideoPlayerView videoPlay,
      @NonNull View viewTran) {
    this.rootView = rootView;
    this.civAdImage = civAdImage;
    this.hzMaskView = hzMaskView;
    this.rlSplash = rlSplash;
    this.rtvAdsLogo = rtvAdsLogo;
    this.rtvAdsSkip = rtvAdsSkip;
    this.rtvClickAdsBtn = rtvClickAdsBtn;
    this.rtvCountdown = rtvCountdown;
    this.rtvHzAdsLogo = rtvHzAdsLogo;
    this.rtvPreload = rtvPreload;
    this.videoPlay = videoPlay;
    this.viewTran = viewTran;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind. Attaching
    // happens by hand afterwards.
    View root = inflater.inflate(R.layout.layout_splash_ad, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashAdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the exception always names the first absent view
      // in this order. For example, with rtv_ads_skip and video_play both missing, only
      // rtv_ads_skip is reported.
      id = R.id.civ_ad_image;
      CircleImageView civAdImage = ViewBindings.findChildViewById(rootView, id);
      if (civAdImage == null) {
        break missingId;
      }

      id = R.id.hz_mask_view;
      ConstraintLayout hzMaskView = ViewBindings.findChildViewById(rootView, id);
      if (hzMaskView == null) {
        break missingId;
      }

      // The root doubles as rlSplash. This step sets no ID and cannot break out, but the cast
      // needs a RelativeLayout root.
      RelativeLayout rlSplash = (RelativeLayout) rootView;

      id = R.id.rtv_ads_logo;
      RoundTextView rtvAdsLogo = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdsLogo == null) {
        break missingId;
      }

      id = R.id.rtv_ads_skip;
      RoundTextView rtvAdsSkip = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdsSkip == null) {
        break missingId;
      }

      id = R.id.rtv_click_ads_btn;
      RoundTextView rtvClickAdsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rtvClickAdsBtn == null) {
        break missingId;
      }

      id = R.id.rtv_countdown;
      SplashCountdownView rtvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rtvCountdown == null) {
        break missingId;
      }

      id = R.id.rtv_hz_ads_logo;
      RoundTextView rtvHzAdsLogo = ViewBindings.findChildViewById(rootView, id);
      if (rtvHzAdsLogo == null) {
        break missingId;
      }

      id = R.id.rtv_preload;
      RoundTextView rtvPreload = ViewBindings.findChildViewById(rootView, id);
      if (rtvPreload == null) {
        break missingId;
      }

      id = R.id.video_play;
      VideoPlayerView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view_tran;
      View viewTran = ViewBindings.findChildViewById(rootView, id);
      if (viewTran == null) {
        break missingId;
      }

      // Every required view was found, so the binding is built with the root passed twice: once as
      // the root and once as rlSplash.
      return new LayoutSplashAdBinding((RelativeLayout) rootView, civAdImage, hzMaskView, rlSplash,
          rtvAdsLogo, rtvAdsSkip, rtvClickAdsBtn, rtvCountdown, rtvHzAdsLogo, rtvPreload, videoPlay,
          viewTran);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, naming the view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
