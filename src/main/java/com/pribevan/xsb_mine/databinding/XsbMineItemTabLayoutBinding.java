/*
 * Binds a layout whose only element is a RoundTextView. The root and tvTab are the same view, so
 * bind does no child lookup and never reports a missing id.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

@SuppressWarnings("deprecation")
public final class XsbMineItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvTab;

  private XsbMineItemTabLayoutBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xsb_mine_item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemTabLayoutBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is just "rootView",
    // instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RoundTextView. If the cast succeeds,
    // getRoot and tvTab return the same object.
    RoundTextView tvTab = (RoundTextView) rootView;

    return new XsbMineItemTabLayoutBinding((RoundTextView) rootView, tvTab);
  }
}
