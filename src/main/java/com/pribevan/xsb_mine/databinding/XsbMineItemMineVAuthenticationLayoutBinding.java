/*
 * Binds a LinearLayout-rooted layout holding two RoundTextViews, tvMsg and tvName. inflate hands
 * the inflated root to bind, which looks up tvMsg first and tvName second. The first view that is
 * absent stops the lookup, and its id is turned into a resource name for the thrown
 * NullPointerException. A successful bind yields final public references that callers use
 * directly.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

@SuppressWarnings("deprecation")
public final class XsbMineItemMineVAuthenticationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvMsg;

  @NonNull
  public final RoundTextView tvName;

  private XsbMineItemMineVAuthenticationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvMsg, @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemMineVAuthenticationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout attributes, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemMineVAuthenticationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not parent;
    // attaching is done by addView only when asked.
    View root = inflater.inflate(R.layout.xsb_mine_item_mine_v_authentication_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemMineVAuthenticationLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Lookups run in field order, so if both views are missing the error names tvMsg, not tvName.
    missingId: {
      id = R.id.tvMsg;
      RoundTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      RoundTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException here.
      return new XsbMineItemMineVAuthenticationLayoutBinding((LinearLayout) rootView, tvMsg,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
