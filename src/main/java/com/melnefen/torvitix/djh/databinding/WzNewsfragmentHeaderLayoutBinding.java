/*
 * Gives typed access to a header layout whose only held view is its root ConstraintLayout. inflate
 * always inflates without attaching, then adds the root to parent itself when asked, and finally
 * calls bind. bind wraps the view it is given.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnefen.torvitix.djh.R;

public final class WzNewsfragmentHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WzNewsfragmentHeaderLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WzNewsfragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WzNewsfragmentHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater apply the parent's layout
    // params, while attaching is done by addView below; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.wz_newsfragment_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WzNewsfragmentHeaderLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null view is checked explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new WzNewsfragmentHeaderLayoutBinding((ConstraintLayout) rootView);
  }
}
