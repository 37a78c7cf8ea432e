/*
 * Gives typed access to the frag_empty_framlayout layout: a ConstraintLayout root wrapping one
 * FrameLayout with id fef_empty_flayout. Inflation goes through the same inflate-then-bind path as
 * the other plain view bindings. If the FrameLayout cannot be found under the root, bind throws a
 * NullPointerException carrying the resource name of that id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class FragEmptyFramlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fefEmptyFlayout;

  private FragEmptyFramlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fefEmptyFlayout) {
    this.rootView = rootView;
    this.fefEmptyFlayout = fefEmptyFlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEmptyFramlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEmptyFramlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without a parent and then added by hand, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_empty_framlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEmptyFramlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the return and falls through to the exception, which uses id
    // to report the resource name.
    missingId: {
      id = R.id.fef_empty_flayout;
      FrameLayout fefEmptyFlayout = ViewBindings.findChildViewById(rootView, id);
      if (fefEmptyFlayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast fails with ClassCastException
      // before any binding is returned.
      return new FragEmptyFramlayoutBinding((ConstraintLayout) rootView, fefEmptyFlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
