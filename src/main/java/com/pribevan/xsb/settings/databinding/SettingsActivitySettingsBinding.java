/*
 * Binds the settings screen layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up the logout button and three setting rows by id and wraps them with the
 * root. Once an instance exists, every field is non-null.
 */
package com.pribevan.xsb.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settingview.SettingView;

public final class SettingsActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnLogout;

  @NonNull
  public final SettingView settingView1;

  @NonNull
  public final SettingView settingView2;

  @NonNull
  public final SettingView settingView3;

  private SettingsActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnLogout, @NonNull SettingView settingView1,
      @NonNull SettingView settingView2, @NonNull SettingView settingView3) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.settingView1 = settingView1;
    this.settingView2 = settingView2;
    this.settingView3 = settingView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, and the add happens explicitly below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settings_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so a break carries the first missing view's id to
    // the error below. For example, if btn_logout and setting_view_1 exist but setting_view_2 does
    // not, the message names setting_view_2.
    missingId: {
      id = R.id.btn_logout;
      RoundTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.setting_view_1;
      SettingView settingView1 = ViewBindings.findChildViewById(rootView, id);
      if (settingView1 == null) {
        break missingId;
      }

      id = R.id.setting_view_2;
      SettingView settingView2 = ViewBindings.findChildViewById(rootView, id);
      if (settingView2 == null) {
        break missingId;
      }

      id = R.id.setting_view_3;
      SettingView settingView3 = ViewBindings.findChildViewById(rootView, id);
      if (settingView3 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new SettingsActivitySettingsBinding((LinearLayout) rootView, btnLogout, settingView1,
          settingView2, settingView3);
    }
    // Turns the numeric id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
