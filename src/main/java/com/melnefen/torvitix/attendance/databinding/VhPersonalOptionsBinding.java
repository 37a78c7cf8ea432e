/*
 * Binds the vh_personal_options layout, a ConstraintLayout with two RoundTextViews for a property
 * and its value. inflate loads the layout, optionally adds it to a parent, and calls bind. bind
 * finds the property view, then the value view, and either returns a complete binding or throws a
 * NullPointerException naming the missing id.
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

public final class VhPersonalOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView vpoPropertyRtv;

  @NonNull
  public final RoundTextView vpoValueRtv;

  private VhPersonalOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView vpoPropertyRtv, @NonNull RoundTextView vpoValueRtv) {
    this.rootView = rootView;
    this.vpoPropertyRtv = vpoPropertyRtv;
    this.vpoValueRtv = vpoValueRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPersonalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPersonalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.vh_personal_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPersonalOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block makes every failed lookup exit to one shared error path.
    missingId: {
      id = R.id.vpo_property_rtv;
      RoundTextView vpoPropertyRtv = ViewBindings.findChildViewById(rootView, id);
      if (vpoPropertyRtv == null) {
        break missingId;
      }

      // The value view is looked up only after the property view was found, so a layout missing
      // both reports only the property id.
      id = R.id.vpo_value_rtv;
      RoundTextView vpoValueRtv = ViewBindings.findChildViewById(rootView, id);
      if (vpoValueRtv == null) {
        break missingId;
      }

      // Both views are non-null here. The root is cast assuming the layout is a ConstraintLayout.
      return new VhPersonalOptionsBinding((ConstraintLayout) rootView, vpoPropertyRtv, vpoValueRtv);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
