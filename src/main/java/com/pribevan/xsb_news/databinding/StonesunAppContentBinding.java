/*
 * Wraps the stonesun_app_content layout, whose root LinearLayout is exposed both as getRoot() and
 * as activitySearchContent. Because no child lookup is needed, bind can fail only on a null view
 * or on a root that is not a LinearLayout.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_news.R;

public final class StonesunAppContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySearchContent;

  private StonesunAppContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySearchContent) {
    this.rootView = rootView;
    this.activitySearchContent = activitySearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StonesunAppContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StonesunAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.stonesun_app_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StonesunAppContentBinding bind(@NonNull View rootView) {
    // Rejects null with an NPE whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object; the cast throws ClassCastException if the root
    // is another view type.
    LinearLayout activitySearchContent = (LinearLayout) rootView;

    return new StonesunAppContentBinding((LinearLayout) rootView, activitySearchContent);
  }
}
