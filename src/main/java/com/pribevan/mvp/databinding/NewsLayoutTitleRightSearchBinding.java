/*
 * Binds the right-search title layout, whose root is one RoundTextView, so rtvSearchCircle and
 * getRoot are the same view. bind only rejects null and casts; it looks up no children. The
 * inflate overloads inflate that layout and pass the result to bind.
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

public final class NewsLayoutTitleRightSearchBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView rtvSearchCircle;

  private NewsLayoutTitleRightSearchBinding(@NonNull RoundTextView rootView,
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
  public static NewsLayoutTitleRightSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTitleRightSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RoundTextView root; the optional addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_layout_title_right_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTitleRightSearchBinding bind(@NonNull View rootView) {
    // This is the only NullPointerException bind raises, because there are no child ids to check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RoundTextView fails here with ClassCastException.
    RoundTextView rtvSearchCircle = (RoundTextView) rootView;

    return new NewsLayoutTitleRightSearchBinding((RoundTextView) rootView, rtvSearchCircle);
  }
}
