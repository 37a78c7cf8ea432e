/*
 * Wraps one inflated complaint-select item row, exposing its LinearLayout root and its single
 * RoundTextView. Both inflate overloads inflate R.layout.complaint_select_dialog_item_layout and
 * pass the result to bind. bind looks the child up by id and throws if it is absent, so any view
 * given to bind must have that child.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class ComplaintSelectDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView complaintItemTxtId;

  private ComplaintSelectDialogItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView complaintItemTxtId) {
    this.rootView = rootView;
    this.complaintItemTxtId = complaintItemTxtId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintSelectDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintSelectDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // below, and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.complaint_select_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintSelectDialogItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break reaches the error path carrying the id
    // that was not found.
    missingId: {
      id = R.id.complaint_item_txt_id;
      RoundTextView complaintItemTxtId = ViewBindings.findChildViewById(rootView, id);
      if (complaintItemTxtId == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new ComplaintSelectDialogItemLayoutBinding((LinearLayout) rootView, complaintItemTxtId
          );
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
