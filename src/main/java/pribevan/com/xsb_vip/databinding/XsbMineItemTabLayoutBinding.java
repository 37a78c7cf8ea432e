/*
 * Binds a tab item layout whose only view is its RoundTextView root. bind checks for null, then
 * casts the root, which serves as both getRoot() and tvTab, so no child lookup happens.
 */
package pribevan.com.xsb_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.RoundTextView;

import pribevan.com.xsb_vip.R;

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
    // Casting null would succeed silently and leave both fields null, so this check fails fast,
    // with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundTextView tvTab = (RoundTextView) rootView;

    // rootView and tvTab refer to one object. A root that is not a RoundTextView throws
    // ClassCastException at the cast above.
    return new XsbMineItemTabLayoutBinding((RoundTextView) rootView, tvTab);
  }
}
