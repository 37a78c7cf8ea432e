/*
 * Gives typed access to the icon and mounth views of the app_clock_sing_history_group_item_layout
 * layout. Inflate builds that layout and passes the root to bind, which finds both children by id
 * and builds the object only when both are present. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

/**
 * Instances exist only through bind, so icon and mounth are always found views inside the root
 * returned by getRoot.
 */
public final class AppClockSingHistoryGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundTextView mounth;

  private AppClockSingHistoryGroupItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull RoundTextView mounth) {
    this.rootView = rootView;
    this.icon = icon;
    this.mounth = mounth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppClockSingHistoryGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppClockSingHistoryGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent gives the root parent-fitting layout params
    // without attaching it; the optional addView below does that, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_clock_sing_history_group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppClockSingHistoryGroupItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // icon is checked before mounth, so with both missing the error reports icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mounth;
      RoundTextView mounth = ViewBindings.findChildViewById(rootView, id);
      if (mounth == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type gives a
      // ClassCastException.
      return new AppClockSingHistoryGroupItemLayoutBinding((ConstraintLayout) rootView, icon,
          mounth);
    }
    // getResourceName turns the failing id into a package:type/entry name, such as one ending in
    // id/mounth, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
