/*
 * Binds a layout whose only referenced view is its ConstraintLayout root. With no child fields,
 * bind just rejects null and casts the root, and inflate feeds it the tree built from
 * R.layout.test_channel.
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

public final class TestChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TestChannelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams here; attachToParent true with a null parent throws at
    // addView after inflation.
    View root = inflater.inflate(R.layout.test_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestChannelBinding bind(@NonNull View rootView) {
    // Needed because casting null does not throw; without it, getRoot() on the result could return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new TestChannelBinding((ConstraintLayout) rootView);
  }
}
