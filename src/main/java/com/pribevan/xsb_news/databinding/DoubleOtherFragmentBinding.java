/*
 * Binds the double_other_fragment layout to typed fields: a ConstraintLayout root that holds one
 * FrameLayout with id otherfragment. Both inflate overloads end in bind, and callers can also pass
 * an already inflated root straight to bind. bind looks up the FrameLayout and, if it is absent,
 * throws a NullPointerException that names the missing id.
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

public final class DoubleOtherFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout otherfragment;

  private DoubleOtherFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout otherfragment) {
    this.rootView = rootView;
    this.otherfragment = otherfragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleOtherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleOtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind runs on the detached root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.double_other_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleOtherFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below. id is
    // declared outside it so the message can still name the id that was looked for.
    missingId: {
      id = R.id.otherfragment;
      FrameLayout otherfragment = ViewBindings.findChildViewById(rootView, id);
      if (otherfragment == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new DoubleOtherFragmentBinding((ConstraintLayout) rootView, otherfragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
