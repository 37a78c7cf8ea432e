/*
 * Holds the views of the activity_live_bottom_adv layout: a ConstraintLayout root with three
 * BannerViewPager children and three Space children. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, then passes the root to bind. bind looks up
 * each child by id in a fixed order and returns the holder. If a child is missing, it throws
 * NullPointerException naming the first id it could not find.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;
import com.pribevan.xsb_live.R;

public final class ActivityLiveBottomAdvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager right1;

  @NonNull
  public final BannerViewPager right2;

  @NonNull
  public final BannerViewPager right3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space6;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once it is
   * built.
   */
  private ActivityLiveBottomAdvBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager right1, @NonNull BannerViewPager right2,
      @NonNull BannerViewPager right3, @NonNull Space space4, @NonNull Space space5,
      @NonNull Space space6) {
    this.rootView = rootView;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
    this.space4 = space4;
    this.space5 = space5;
    this.space6 = space6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBottomAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBottomAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand. That way bind
    // receives the inflated root, not the parent that inflating with attach set to true would
    // return.
    View root = inflater.inflate(R.layout.activity_live_bottom_adv, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBottomAdvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.right1;
      BannerViewPager right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right2;
      BannerViewPager right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right3;
      BannerViewPager right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.space6;
      Space space6 = ViewBindings.findChildViewById(rootView, id);
      if (space6 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityLiveBottomAdvBinding((ConstraintLayout) rootView, right1, right2, right3,
          space4, space5, space6);
    }
    // The id is turned into its resource name, for example "com.pribevan.xsb_live:id/right2". This
    // makes the failure readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
