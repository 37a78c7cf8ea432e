/*
 * Binds the xsb_view_dialog_item_one_new layout, which has the same views as the item_one binding:
 * a LinearLayout root holding a RoundTextView item and a plain View line. inflate makes the tree
 * detached, adds it to parent only on request, and passes the root to bind. bind checks rtv_item
 * before view_line and throws at the first one absent. When both are found it wraps them together
 * with the root.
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

public final class XsbViewDialogItemOneNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvItem;

  @NonNull
  public final View viewLine;

  private XsbViewDialogItemOneNewBinding(@NonNull LinearLayout rootView,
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
  public static XsbViewDialogItemOneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbViewDialogItemOneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.xsb_view_dialog_item_one_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbViewDialogItemOneNewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A failed lookup breaks here with id still set to the missing view, so rtv_item is reported
    // if both are absent.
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

      // The cast needs a LinearLayout root, or it throws.
      return new XsbViewDialogItemOneNewBinding((LinearLayout) rootView, rtvItem, viewLine);
    }
    // getResourceName supplies a readable name for the missing id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
