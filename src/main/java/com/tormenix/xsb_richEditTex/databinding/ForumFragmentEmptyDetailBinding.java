/*
 * Binds the forum_fragment_empty_detail layout, whose root FrameLayout is its only bound view.
 * Both inflate overloads inflate the layout unattached, add the root to the parent only when
 * asked, and hand it to bind, which casts and stores it for getRoot.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tormenix.xsb_richEditTex.R;

public final class ForumFragmentEmptyDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ForumFragmentEmptyDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumFragmentEmptyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumFragmentEmptyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // gets the FrameLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.forum_fragment_empty_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumFragmentEmptyDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new ForumFragmentEmptyDetailBinding((FrameLayout) rootView);
  }
}
