/*
 * View binding for fragment_news_layout_wj, whose only exposed view is the root itself. inflate
 * adds the root to parent itself when asked, then calls bind.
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

public final class FragmentNewsLayoutWjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flParent;

  private FragmentNewsLayoutWjBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flParent) {
    this.rootView = rootView;
    this.flParent = flParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsLayoutWjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsLayoutWjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_layout_wj, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsLayoutWjBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with the message rootView; a null would otherwise pass both casts
    // and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flParent and rootView end up as the same ConstraintLayout object; a root of another type
    // makes this cast throw ClassCastException.
    ConstraintLayout flParent = (ConstraintLayout) rootView;

    return new FragmentNewsLayoutWjBinding((ConstraintLayout) rootView, flParent);
  }
}
