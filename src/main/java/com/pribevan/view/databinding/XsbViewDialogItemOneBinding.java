/*
 * Binds the xsb_view_dialog_item_one layout: a LinearLayout root with a RoundTextView item and a
 * plain View line. inflate builds the tree detached, adds it to parent only on request, then calls
 * bind. bind finds rtv_item and then view_line, throwing with the first missing id's resource
 * name. Otherwise it returns a binding holding both views and the root.
 */
package com.pribevan.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;

public final class XsbViewDialogItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvItem;

  @NonNull
  public final View viewLine;

  private XsbViewDialogItemOneBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rtvItem = rtvItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbViewDialogItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; addView on parent is done
    // separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xsb_view_dialog_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogItemOneBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Reaching the return requires both lookups to succeed; a failed one breaks out with id naming
    // the view not found.
    missingId: {
      id = R.id.rtv_item;
      RoundTextView rtvItem = ViewBindings.findChildViewById(rootView, id);
      if (rtvItem == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new XsbViewDialogItemOneBinding((LinearLayout) rootView, rtvItem, viewLine);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
