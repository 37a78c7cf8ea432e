/*
 * Binds the are_color_picker_new layout, a LinearLayout root with one ColorPickerView, into a
 * final holder. The inflate overloads pass the inflated root to bind, which finds the picker by id
 * or throws.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.colorpicker.ColorPickerView;

public final class AreColorPickerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView rteColorPalette;

  private AreColorPickerNewBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView rteColorPalette) {
    this.rootView = rootView;
    this.rteColorPalette = rteColorPalette;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreColorPickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree whose root layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreColorPickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_color_picker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreColorPickerNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The picker is the only required child, so a break here is the only way to reach the
      // exception below.
      id = R.id.rteColorPalette;
      ColorPickerView rteColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (rteColorPalette == null) {
        break missingId;
      }

      return new AreColorPickerNewBinding((LinearLayout) rootView, rteColorPalette);
    }
    // The message carries the package:id/rteColorPalette name; a root that is not a LinearLayout
    // instead fails at the cast above with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
