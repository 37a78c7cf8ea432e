/*
 * Binds menu_custom_report, a CardView holding two RoundTextView items, menuItem1 and menuItem2.
 * bind finds them by id in that order and returns a holder only when both exist; inflate builds
 * the card and then defers to bind.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class MenuCustomReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundTextView menuItem1;

  @NonNull
  public final RoundTextView menuItem2;

  private MenuCustomReportBinding(@NonNull CardView rootView, @NonNull RoundTextView menuItem1,
      @NonNull RoundTextView menuItem2) {
    this.rootView = rootView;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; it is attached below only on request, and must
    // then be non-null.
    View root = inflater.inflate(R.layout.menu_custom_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomReportBinding bind(@NonNull View rootView) {
    int id;
    // If menu_item1 is missing, menu_item2 is never searched for and the error names menu_item1.
    missingId: {
      id = R.id.menu_item1;
      RoundTextView menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }

      id = R.id.menu_item2;
      RoundTextView menuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2 == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new MenuCustomReportBinding((CardView) rootView, menuItem1, menuItem2);
    }
    // id holds the missing item's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
