/*
 * Wraps the frag_recommend layout and exposes only its ConstraintLayout root. No child views are
 * looked up, so binding fails only on a null root or a root of another type.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_news.R;

public final class FragRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragRecommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToRoot is true it is added to parent afterwards, which then
    // must be non-null.
    View root = inflater.inflate(R.layout.frag_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecommendBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException with the message "rootView"
    // instead of passing null into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragRecommendBinding((ConstraintLayout) rootView);
  }
}
