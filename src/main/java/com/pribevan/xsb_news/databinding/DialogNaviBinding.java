/*
 * Binds the dialog_navi layout, a LinearLayout root holding four RoundTextView entries, to public
 * final fields. The inflate overloads produce the view tree and pass it to bind. bind resolves the
 * four ids in a fixed order and returns a holder only if every one is found.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class DialogNaviBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without any cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView naviItemBd;

  @NonNull
  public final RoundTextView naviItemCancel;

  @NonNull
  public final RoundTextView naviItemGd;

  @NonNull
  public final RoundTextView naviItemTx;

  private DialogNaviBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView naviItemBd,
      @NonNull RoundTextView naviItemCancel, @NonNull RoundTextView naviItemGd,
      @NonNull RoundTextView naviItemTx) {
    this.rootView = rootView;
    this.naviItemBd = naviItemBd;
    this.naviItemCancel = naviItemCancel;
    this.naviItemGd = naviItemGd;
    this.naviItemTx = naviItemTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only contributes layout params. With
    // attachToParent true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as navi_item_bd, navi_item_cancel, navi_item_gd, navi_item_tx. If both cancel
    // and tx are missing, the loop stops at the second lookup, so the message names
    // navi_item_cancel.
    missingId: {
      id = R.id.navi_item_bd;
      RoundTextView naviItemBd = ViewBindings.findChildViewById(rootView, id);
      if (naviItemBd == null) {
        break missingId;
      }

      id = R.id.navi_item_cancel;
      RoundTextView naviItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (naviItemCancel == null) {
        break missingId;
      }

      id = R.id.navi_item_gd;
      RoundTextView naviItemGd = ViewBindings.findChildViewById(rootView, id);
      if (naviItemGd == null) {
        break missingId;
      }

      id = R.id.navi_item_tx;
      RoundTextView naviItemTx = ViewBindings.findChildViewById(rootView, id);
      if (naviItemTx == null) {
        break missingId;
      }

      // The root must be the LinearLayout itself; any other root type throws ClassCastException
      // here.
      return new DialogNaviBinding((LinearLayout) rootView, naviItemBd, naviItemCancel, naviItemGd,
          naviItemTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
