/*
 * Wraps the setting_option layout in typed view references. Both inflate overloads load the layout
 * and hand the root to bind, which finds the one required RoundTextView and builds the binding.
 * Code that already has the inflated view calls bind directly, then reads soOptionRtv or getRoot.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

public final class SettingOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView soOptionRtv;

  private SettingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView soOptionRtv) {
    this.rootView = rootView;
    this.soOptionRtv = soOptionRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingOptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view for the error
    // message.
    missingId: {
      id = R.id.so_option_rtv;
      RoundTextView soOptionRtv = ViewBindings.findChildViewById(rootView, id);
      if (soOptionRtv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SettingOptionBinding((ConstraintLayout) rootView, soOptionRtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
