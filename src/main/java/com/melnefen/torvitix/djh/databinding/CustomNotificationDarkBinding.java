/*
 * Binds the dark custom notification layout and exposes its RelativeLayout root and five children
 * found by id: two ImageViews, a LinearLayout, a RoundTextView and one more ImageView. The root is
 * also exposed a second time as llCustomNotification. The inflate overloads feed bind, which
 * checks the children in a fixed order and throws NullPointerException naming the first one that
 * is missing.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class CustomNotificationDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelNotifyBtn;

  @NonNull
  public final LinearLayout icon;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout llCustomNotification;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RoundTextView musicTitle;

  @NonNull
  public final ImageView tvAddSchedule;

  private CustomNotificationDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelNotifyBtn, @NonNull LinearLayout icon,
      @NonNull RelativeLayout llCustomNotification, @NonNull ImageView logo,
      @NonNull RoundTextView musicTitle, @NonNull ImageView tvAddSchedule) {
    this.rootView = rootView;
    this.cancelNotifyBtn = cancelNotifyBtn;
    this.icon = icon;
    this.llCustomNotification = llCustomNotification;
    this.logo = logo;
    this.musicTitle = musicTitle;
    this.tvAddSchedule = tvAddSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_notification_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationDarkBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: cancel_notify_btn, icon, logo, music_title, tv_addSchedule.
    // If both icon and logo were absent, the error would name icon, because the first null breaks
    // out.
    missingId: {
      id = R.id.cancel_notify_btn;
      ImageView cancelNotifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelNotifyBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      LinearLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast, so a root that is not a RelativeLayout
      // throws ClassCastException here, between the icon and logo lookups.
      RelativeLayout llCustomNotification = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.music_title;
      RoundTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.tv_addSchedule;
      ImageView tvAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSchedule == null) {
        break missingId;
      }

      // rootView and llCustomNotification receive the same view object.
      return new CustomNotificationDarkBinding((RelativeLayout) rootView, cancelNotifyBtn, icon,
          llCustomNotification, logo, musicTitle, tvAddSchedule);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
