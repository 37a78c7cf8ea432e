/*
 * Binds settings_activity_font_settings, a LinearLayout holding two SingleChoiceViews, a
 * RoundTextView and a plain View. bind checks the four ids in order and builds the binding only
 * when all exist, throwing with the first missing id otherwise. Both inflate overloads end in
 * bind, so each path applies the same checks.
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
import com.pribevan.xsb.choiceview.SingleChoiceView;
import com.pribevan.xsb.settings.R;

public final class SettingsActivityFontSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleChoiceView fontChoiceView;

  @NonNull
  public final SingleChoiceView fontSizeChoiceView;

  @NonNull
  public final RoundTextView tvFontTitle;

  /**
   * Typed as plain View, so any view class declared at v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private SettingsActivityFontSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SingleChoiceView fontChoiceView, @NonNull SingleChoiceView fontSizeChoiceView,
      @NonNull RoundTextView tvFontTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.fontChoiceView = fontChoiceView;
    this.fontSizeChoiceView = fontSizeChoiceView;
    this.tvFontTitle = tvFontTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityFontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; a non-null parent is required when attachToParent
    // is true, for the add below.
    View root = inflater.inflate(R.layout.settings_activity_font_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityFontSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message
    int id;
    missingId: {
      // Order decides the error: if font_choice_view and v_divider are both missing,
      // font_choice_view is named.
      id = R.id.font_choice_view;
      SingleChoiceView fontChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (fontChoiceView == null) {
        break missingId;
      }

      id = R.id.font_size_choice_view;
      SingleChoiceView fontSizeChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeChoiceView == null) {
        break missingId;
      }

      id = R.id.tv_font_title;
      RoundTextView tvFontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFontTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new SettingsActivityFontSettingsBinding((LinearLayout) rootView, fontChoiceView,
          fontSizeChoiceView, tvFontTitle, vDivider);
    }
    // Reached only after a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
