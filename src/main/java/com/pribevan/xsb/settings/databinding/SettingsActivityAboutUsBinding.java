package com.pribevan.xsb.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settingview.SettingView;

public final class SettingsActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final SettingView settingView;

  @NonNull
  public final RoundTextView tvAppName;

  @NonNull
  public final RoundTextView tvAppVersion;

  @NonNull
  public final RoundTextView tvCopyright;

  private SettingsActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull SettingView settingView,
      @NonNull RoundTextView tvAppName, @NonNull RoundTextView tvAppVersion,
      @NonNull RoundTextView tvCopyright) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.settingView = settingView;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCopyright = tvCopyright;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.settings_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityAboutUsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.setting_view;
      // The found view is cast to the assigned type, so the layout must declare a SettingView at
      // setting_view or a ClassCastException follows.
      SettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      RoundTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      RoundTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      RoundTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SettingsActivityAboutUsBinding((RelativeLayout) rootView, ivAppIcon, settingView,
          tvAppName, tvAppVersion, tvCopyright);
    }
    // id holds the resource whose lookup failed, turned into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
