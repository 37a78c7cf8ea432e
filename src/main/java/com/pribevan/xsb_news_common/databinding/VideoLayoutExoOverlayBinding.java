/*
 * Connects the video_layout_exo_overlay layout to eleven typed fields. Both inflate overloads
 * create the layout and pass its root to bind. bind looks up ten of the views by id below the
 * root, and exoOverlay is the root itself. So rootView and exoOverlay always hold the same
 * FrameLayout, and a change made through either is seen through both. If any looked-up view is
 * absent, bind throws with that view's resource name and no binding is created.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news_common.R;

public final class VideoLayoutExoOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civVideoBack;

  /**
   * Set to the root in bind rather than found by a lookup, since findChildViewById only searches
   * below the root.
   */
  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final FrameLayout exoOverlayContent;

  @NonNull
  public final ImageView imgOverlayFull;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llVideoTitle;

  @NonNull
  public final RoundTextView rtvContinue;

  @NonNull
  public final RoundTextView rtvError;

  @NonNull
  public final RoundTextView rtvMsg;

  @NonNull
  public final RoundTextView rtvVideoTitle;

  @NonNull
  public final CircleImageView videoCivCover;

  private VideoLayoutExoOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civVideoBack, @NonNull FrameLayout exoOverlay,
      @NonNull FrameLayout exoOverlayContent, @NonNull ImageView imgOverlayFull,
      @NonNull LinearLayout llExtra, @NonNull LinearLayout llVideoTitle,
      @NonNull RoundTextView rtvContinue, @NonNull RoundTextView rtvError,
      @NonNull RoundTextView rtvMsg, @NonNull RoundTextView rtvVideoTitle,
      @NonNull CircleImageView videoCivCover) {
    this.rootView = rootView;
    this.civVideoBack = civVideoBack;
    this.exoOverlay = exoOverlay;
    this.exoOverlayContent = exoOverlayContent;
    this.imgOverlayFull = imgOverlayFull;
    this.llExtra = llExtra;
    this.llVideoTitle = llVideoTitle;
    this.rtvContinue = rtvContinue;
    this.rtvError = rtvError;
    this.rtvMsg = rtvMsg;
    this.rtvVideoTitle = rtvVideoTitle;
    this.videoCivCover = videoCivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutExoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from its XML attributes and leaves it
    // unattached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutExoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still generates layout params from parent for the
    // root, but returns the root rather than parent.
    View root = inflater.inflate(R.layout.video_layout_exo_overlay, parent, false);
    if (attachToParent) {
      // addView keeps the layout params generated during inflation. parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutExoOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so after a break id matches the failed lookup. The order of
    // the checks decides which view is reported when several are missing.
    missingId: {
      id = R.id.civ_videoBack;
      CircleImageView civVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (civVideoBack == null) {
        break missingId;
      }

      // This cast runs only after civVideoBack was found. If the root is not a FrameLayout, a
      // ClassCastException leaves bind instead of the missing-view error.
      FrameLayout exoOverlay = (FrameLayout) rootView;

      id = R.id.exo_overlay_content;
      FrameLayout exoOverlayContent = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlayContent == null) {
        break missingId;
      }

      id = R.id.img_overlayFull;
      ImageView imgOverlayFull = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlayFull == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.ll_videoTitle;
      LinearLayout llVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTitle == null) {
        break missingId;
      }

      id = R.id.rtv_continue;
      RoundTextView rtvContinue = ViewBindings.findChildViewById(rootView, id);
      if (rtvContinue == null) {
        break missingId;
      }

      id = R.id.rtv_error;
      RoundTextView rtvError = ViewBindings.findChildViewById(rootView, id);
      if (rtvError == null) {
        break missingId;
      }

      id = R.id.rtv_msg;
      RoundTextView rtvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsg == null) {
        break missingId;
      }

      id = R.id.rtv_videoTitle;
      RoundTextView rtvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_civ_cover;
      CircleImageView videoCivCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCivCover == null) {
        break missingId;
      }

      // The first two FrameLayout arguments are the same object, so getRoot() and exoOverlay
      // return one view.
      return new VideoLayoutExoOverlayBinding((FrameLayout) rootView, civVideoBack, exoOverlay,
          exoOverlayContent, imgOverlayFull, llExtra, llVideoTitle, rtvContinue, rtvError, rtvMsg,
          rtvVideoTitle, videoCivCover);
    }
    // Converts the numeric id into its package:type/name form so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
