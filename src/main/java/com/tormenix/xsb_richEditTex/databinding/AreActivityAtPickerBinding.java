/*
 * Binds the are_activity_at_picker layout, a RelativeLayout root with a single ListView, to a
 * final field. Both inflate overloads end in bind, which returns a binding only when that ListView
 * is present.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;

public final class AreActivityAtPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView areViewAtListview;

  private AreActivityAtPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView areViewAtListview) {
    this.rootView = rootView;
    this.areViewAtListview = areViewAtListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreActivityAtPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreActivityAtPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.are_activity_at_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreActivityAtPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The only required child, so a failure here always reports are_view_at_listview.
      id = R.id.are_view_at_listview;
      ListView areViewAtListview = ViewBindings.findChildViewById(rootView, id);
      if (areViewAtListview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new AreActivityAtPickerBinding((RelativeLayout) rootView, areViewAtListview);
    }
    // Reached only via break, with id still set to the ListView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
