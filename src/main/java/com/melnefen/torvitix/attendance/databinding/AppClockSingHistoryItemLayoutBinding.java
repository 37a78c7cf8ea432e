/*
 * Gives typed access to the five children of the app_clock_sing_history_item_layout layout. The
 * inflate methods create that layout and hand its root to bind, which finds each child by id in a
 * fixed order. The object is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first id that was not found.
 */
package com.melnefen.torvitix.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.R;
import com.pribevan.view.RoundTextView;

/**
 * Every field is final and non-null, because the private constructor is called only from bind once
 * all five views have been found.
 */
public final class AppClockSingHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView dktime;

  @NonNull
  public final RoundTextView dktype;

  @NonNull
  public final ImageView signtype;

  /**
   * space is a Space view, but it is still required: if the layout drops it, bind throws even
   * though nothing is ever drawn in it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final RoundTextView starttime;

  /**
   * dktime, dktype and starttime share the type RoundTextView, so passing them in the wrong order
   * compiles but binds the wrong views; the order here follows bind.
   */
  private AppClockSingHistoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView dktime, @NonNull RoundTextView dktype, @NonNull ImageView signtype,
      @NonNull Space space, @NonNull RoundTextView starttime) {
    this.rootView = rootView;
    this.dktime = dktime;
    this.dktype = dktype;
    this.signtype = signtype;
    this.space = space;
    this.starttime = starttime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppClockSingHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppClockSingHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the manual addView below keeps bind
    // working on the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_clock_sing_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppClockSingHistoryItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id gets reported; for example, with dktype and starttime both
      // absent, the exception names dktype.
      id = R.id.dktime;
      RoundTextView dktime = ViewBindings.findChildViewById(rootView, id);
      if (dktime == null) {
        break missingId;
      }

      id = R.id.dktype;
      RoundTextView dktype = ViewBindings.findChildViewById(rootView, id);
      if (dktype == null) {
        break missingId;
      }

      id = R.id.signtype;
      ImageView signtype = ViewBindings.findChildViewById(rootView, id);
      if (signtype == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.starttime;
      RoundTextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new AppClockSingHistoryItemLayoutBinding((ConstraintLayout) rootView, dktime, dktype,
          signtype, space, starttime);
    }
    // Reached only by a break, so id holds the view that failed; getResourceName shows it as a
    // package:type/entry name such as one ending in id/signtype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
