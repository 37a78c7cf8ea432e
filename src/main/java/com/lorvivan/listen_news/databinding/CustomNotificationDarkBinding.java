/*
 * Holds typed references to the views of custom_notification_dark, whose root RelativeLayout is
 * also exposed as llCustomNotification. inflate always inflates without attaching, adds the root
 * to parent itself when asked, and then calls bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.lorvivan.listen_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.listen_news.R;

public final class CustomNotificationDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelNotifyBtn;

  @NonNull
  public final LinearLayout icon;

  @NonNull
  public final RelativeLayout llCustomNotification;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView musicTitle;

  @NonNull
  public final ImageView tvAddSchedule;

  private CustomNotificationDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelNotifyBtn, @NonNull LinearLayout icon,
      @NonNull RelativeLayout llCustomNotification, @NonNull ImageView logo,
      @NonNull TextView musicTitle, @NonNull ImageView tvAddSchedule) {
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
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs; attachment follows through addView.
    View root = inflater.inflate(R.layout.custom_notification_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationDarkBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id just searched.
    // Example: if cancel_notify_btn and icon are found but logo is not, id equals R.id.logo and
    // the message carries logo's resource name.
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

      // The root itself is the llCustomNotification view, so it needs no lookup and cannot be
      // missing.
      RelativeLayout llCustomNotification = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.tv_addSchedule;
      ImageView tvAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSchedule == null) {
        break missingId;
      }

      return new CustomNotificationDarkBinding((RelativeLayout) rootView, cancelNotifyBtn, icon,
          llCustomNotification, logo, musicTitle, tvAddSchedule);
    }
    // getResourceName yields the full package:type/entry name, which is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
