/*
 * Wraps an inflated layout whose root is a single text view, exposing that view both as the root
 * and as title. Callers either inflate the layout through one of the two inflate overloads or call
 * bind on a view that is already inflated; both paths end in bind, which does the cast.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public final class LayoutNews24HoursTabItemVerticalBinding implements ViewBinding {
  @NonNull
  private final RRTextView rootView;

  @NonNull
  public final RRTextView title;

  private LayoutNews24HoursTabItemVerticalBinding(@NonNull RRTextView rootView,
      @NonNull RRTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RRTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNews24HoursTabItemVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNews24HoursTabItemVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is done
    // by hand below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_24_hours_tab_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNews24HoursTabItemVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title view.
    RRTextView title = (RRTextView) rootView;

    return new LayoutNews24HoursTabItemVerticalBinding((RRTextView) rootView, title);
  }
}
