/*
 * Binds the live-room subscribe layout to typed fields, so callers reach its views without
 * repeated lookups. The inflate overloads build the view tree from
 * R.layout.activity_live_room_subscribe and pass its root to bind. bind looks up eleven child
 * views by ID, checks each one, and hands them with the root to the private constructor. The
 * fields are final and non-null: bind throws instead of returning a partial binding.
 * ActivityLiveRoomTabViewBinding reuses bind for an included copy of this layout.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRImageView;
import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_live.R;

public final class ActivityLiveRoomSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RRImageView alrsAnimatorRiv;

  @NonNull
  public final ViewFlipper alrsAnimatorVfl;

  @NonNull
  public final Group alrsNotSubscribeGp;

  @NonNull
  public final RRImageView alrsNotSubscribeRiv;

  @NonNull
  public final RRTextView alrsNotSubscribeRtv;

  @NonNull
  public final RRTextView alrsNoticeRtv;

  @NonNull
  public final RRTextView alrsStillDescribeRtv;

  @NonNull
  public final RRImageView alrsStillTimeBgRiv;

  @NonNull
  public final Group alrsSubscribeGp;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for a child, so
   * any change made through this field also shows through getRoot().
   */
  @NonNull
  public final ConstraintLayout alrsSubscribeLiveCl;

  @NonNull
  public final RRImageView alrsSubscribeRiv;

  @NonNull
  public final RRTextView alrsSubscribeRtv;

  private ActivityLiveRoomSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RRImageView alrsAnimatorRiv, @NonNull ViewFlipper alrsAnimatorVfl,
      @NonNull Group alrsNotSubscribeGp, @NonNull RRImageView alrsNotSubscribeRiv,
      @NonNull RRTextView alrsNotSubscribeRtv, @NonNull RRTextView alrsNoticeRtv,
      @NonNull RRTextView alrsStillDescribeRtv, @NonNull RRImageView alrsStillTimeBgRiv,
      @NonNull Group alrsSubscribeGp, @NonNull ConstraintLayout alrsSubscribeLiveCl,
      @NonNull RRImageView alrsSubscribeRiv, @NonNull RRTextView alrsSubscribeRtv) {
    this.rootView = rootView;
    this.alrsAnimatorRiv = alrsAnimatorRiv;
    this.alrsAnimatorVfl = alrsAnimatorVfl;
    this.alrsNotSubscribeGp = alrsNotSubscribeGp;
    this.alrsNotSubscribeRiv = alrsNotSubscribeRiv;
    this.alrsNotSubscribeRtv = alrsNotSubscribeRtv;
    this.alrsNoticeRtv = alrsNoticeRtv;
    this.alrsStillDescribeRtv = alrsStillDescribeRtv;
    this.alrsStillTimeBgRiv = alrsStillTimeBgRiv;
    this.alrsSubscribeGp = alrsSubscribeGp;
    this.alrsSubscribeLiveCl = alrsSubscribeLiveCl;
    this.alrsSubscribeRiv = alrsSubscribeRiv;
    this.alrsSubscribeRtv = alrsSubscribeRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to resolve the root's XML layout
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below. That way bind receives
    // this layout's own root rather than the parent. A given parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_live_room_subscribe, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching. When a check breaks out of the labeled
   * block, id still holds the first missing ID, and later lookups are skipped. For example, if
   * alrs_notice_rtv is absent, the exception names that ID. rootView must be a ConstraintLayout or
   * the casts fail.
   */
  @NonNull
  public static ActivityLiveRoomSubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alrs_animator_riv;
      // findChildViewById returns a generic type, so a view with this ID but of another class
      // fails here with ClassCastException rather than giving null.
      RRImageView alrsAnimatorRiv = ViewBindings.findChildViewById(rootView, id);
      if (alrsAnimatorRiv == null) {
        break missingId;
      }

      id = R.id.alrs_animator_vfl;
      ViewFlipper alrsAnimatorVfl = ViewBindings.findChildViewById(rootView, id);
      if (alrsAnimatorVfl == null) {
        break missingId;
      }

      id = R.id.alrs_not_subscribe_gp;
      Group alrsNotSubscribeGp = ViewBindings.findChildViewById(rootView, id);
      if (alrsNotSubscribeGp == null) {
        break missingId;
      }

      id = R.id.alrs_not_subscribe_riv;
      RRImageView alrsNotSubscribeRiv = ViewBindings.findChildViewById(rootView, id);
      if (alrsNotSubscribeRiv == null) {
        break missingId;
      }

      id = R.id.alrs_not_subscribe_rtv;
      RRTextView alrsNotSubscribeRtv = ViewBindings.findChildViewById(rootView, id);
      if (alrsNotSubscribeRtv == null) {
        break missingId;
      }

      id = R.id.alrs_notice_rtv;
      RRTextView alrsNoticeRtv = ViewBindings.findChildViewById(rootView, id);
      if (alrsNoticeRtv == null) {
        break missingId;
      }

      id = R.id.alrs_still_describe_rtv;
      RRTextView alrsStillDescribeRtv = ViewBindings.findChildViewById(rootView, id);
      if (alrsStillDescribeRtv == null) {
        break missingId;
      }

      id = R.id.alrs_still_time_bg_riv;
      RRImageView alrsStillTimeBgRiv = ViewBindings.findChildViewById(rootView, id);
      if (alrsStillTimeBgRiv == null) {
        break missingId;
      }

      id = R.id.alrs_subscribe_gp;
      Group alrsSubscribeGp = ViewBindings.findChildViewById(rootView, id);
      if (alrsSubscribeGp == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so it must be a ConstraintLayout.
      ConstraintLayout alrsSubscribeLiveCl = (ConstraintLayout) rootView;

      id = R.id.alrs_subscribe_riv;
      RRImageView alrsSubscribeRiv = ViewBindings.findChildViewById(rootView, id);
      if (alrsSubscribeRiv == null) {
        break missingId;
      }

      id = R.id.alrs_subscribe_rtv;
      RRTextView alrsSubscribeRtv = ViewBindings.findChildViewById(rootView, id);
      if (alrsSubscribeRtv == null) {
        break missingId;
      }

      return new ActivityLiveRoomSubscribeBinding((ConstraintLayout) rootView, alrsAnimatorRiv,
          alrsAnimatorVfl, alrsNotSubscribeGp, alrsNotSubscribeRiv, alrsNotSubscribeRtv,
          alrsNoticeRtv, alrsStillDescribeRtv, alrsStillTimeBgRiv, alrsSubscribeGp,
          alrsSubscribeLiveCl, alrsSubscribeRiv, alrsSubscribeRtv);
    }
    // Reached only through a break. Turns the numeric ID into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
