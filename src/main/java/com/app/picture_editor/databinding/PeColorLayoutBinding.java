/*
 * Wraps the pe_color_layout view tree so callers get typed references instead of repeated id
 * lookups. Both inflate overloads pass the tree to bind, which checks for the one required child
 * and then builds the holder. The root is itself the IMGColorGroup, so getRoot and cgColors return
 * the same object.
 */
package com.app.picture_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.picture_editor.IMGColorGroup;
import com.app.picture_editor.IMGColorRadio;
import com.app.picture_editor.R;

public final class PeColorLayoutBinding implements ViewBinding {
  @NonNull
  private final IMGColorGroup rootView;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGColorRadio crWhite;

  private PeColorLayoutBinding(@NonNull IMGColorGroup rootView, @NonNull IMGColorGroup cgColors,
      @NonNull IMGColorRadio crWhite) {
    this.rootView = rootView;
    this.cgColors = cgColors;
    this.crWhite = crWhite;
  }

  @Override
  @NonNull
  public IMGColorGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PeColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pe_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeColorLayoutBinding bind(@NonNull View rootView) {
    // No lookup is needed because the layout's root is the group itself; a root of any other type
    // fails this cast with ClassCastException.
    IMGColorGroup cgColors = (IMGColorGroup) rootView;

    int id = R.id.cr_white;
    IMGColorRadio crWhite = ViewBindings.findChildViewById(rootView, id);
    // A missing cr_white child is reported by its resource name instead of being stored as null,
    // so no field is null once construction succeeds.
    if (crWhite == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PeColorLayoutBinding((IMGColorGroup) rootView, cgColors, crWhite);
  }
}
