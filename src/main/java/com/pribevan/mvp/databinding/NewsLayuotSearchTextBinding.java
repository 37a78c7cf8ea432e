/*
 * Wraps the news_layuot_search_text layout, whose only view is its root, so rootView and
 * rtvSearchCircle are one RoundTextView. inflate loads the layout and passes the root to bind,
 * which does no child lookups.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class NewsLayuotSearchTextBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView rtvSearchCircle;

  private NewsLayuotSearchTextBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView rtvSearchCircle) {
    this.rootView = rootView;
    this.rtvSearchCircle = rtvSearchCircle;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayuotSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayuotSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layuot_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayuotSearchTextBinding bind(@NonNull View rootView) {
    // There are no lookups that could name a missing id, so a null root is reported directly by
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RoundTextView.
    RoundTextView rtvSearchCircle = (RoundTextView) rootView;

    return new NewsLayuotSearchTextBinding((RoundTextView) rootView, rtvSearchCircle);
  }
}
