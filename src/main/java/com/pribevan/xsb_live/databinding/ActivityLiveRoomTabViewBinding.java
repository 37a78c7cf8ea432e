/*
 * Binds the live-room tab layout: a tab strip, a ViewPager2, a RecyclerView, an image view and an
 * included subscribe layout. The inflate overloads build R.layout.activity_live_room_tab_view and
 * pass the root to bind. bind finds each required child by ID, wraps the include in its own
 * ActivityLiveRoomSubscribeBinding, and builds an immutable holder. Any missing view ends in a
 * NullPointerException that names its resource.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pribevan.xsb_live.R;

public final class ActivityLiveRoomTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a single view, so its children are reached as
   * alrtvSubscribeInclude.alrsNoticeRtv and so on. Its getRoot() is the included layout's root.
   */
  @NonNull
  public final ActivityLiveRoomSubscribeBinding alrtvSubscribeInclude;

  @NonNull
  public final ImageView ivHiddenButton;

  @NonNull
  public final RecyclerView multiStationList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityLiveRoomTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityLiveRoomSubscribeBinding alrtvSubscribeInclude,
      @NonNull ImageView ivHiddenButton, @NonNull RecyclerView multiStationList,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.alrtvSubscribeInclude = alrtvSubscribeInclude;
    this.ivHiddenButton = ivHiddenButton;
    this.multiStationList = multiStationList;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so bind always sees this layout's root. Attaching happens below, and
    // only when requested; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_room_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomTabViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alrtv_subscribe_include;
      // Looked up as a plain View because the ID marks an included layout, not one widget.
      View alrtvSubscribeInclude = ViewBindings.findChildViewById(rootView, id);
      if (alrtvSubscribeInclude == null) {
        break missingId;
      }
      // Binding the include right away means that a missing child inside it, or a
      // non-ConstraintLayout include root, throws before the remaining views here are looked up.
      // Such an exception names the inner ID, not alrtv_subscribe_include.
      ActivityLiveRoomSubscribeBinding binding_alrtvSubscribeInclude = ActivityLiveRoomSubscribeBinding.bind(alrtvSubscribeInclude);

      id = R.id.ivHiddenButton;
      ImageView ivHiddenButton = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenButton == null) {
        break missingId;
      }

      id = R.id.multiStationList;
      RecyclerView multiStationList = ViewBindings.findChildViewById(rootView, id);
      if (multiStationList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLiveRoomTabViewBinding((ConstraintLayout) rootView,
          binding_alrtvSubscribeInclude, ivHiddenButton, multiStationList, tabLayout, viewPager);
    }
    // id still holds the ID of the lookup that failed, because each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
