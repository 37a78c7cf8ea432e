/*
 * Wraps a one-view layout whose root is itself an AlignCornerTextView, so getRoot and tvTitle
 * return the same view. inflate always inflates detached and then adds the view to the parent
 * itself when asked. bind only checks for null and casts the given root.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class WzDayInfoListLayoutBinding implements ViewBinding {
  @NonNull
  private final AlignCornerTextView rootView;

  @NonNull
  public final AlignCornerTextView tvTitle;

  private WzDayInfoListLayoutBinding(@NonNull AlignCornerTextView rootView,
      @NonNull AlignCornerTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AlignCornerTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WzDayInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WzDayInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately yields the inflated view rather than the
    // parent. Because of this, attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.wz_day_info_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WzDayInfoListLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message "rootView". A root of any other view type fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AlignCornerTextView tvTitle = (AlignCornerTextView) rootView;

    return new WzDayInfoListLayoutBinding((AlignCornerTextView) rootView, tvTitle);
  }
}
