/*
 * Binds a layout whose root is itself a StateView and which has no required children, so bind
 * makes no id lookups and only checks and casts the root. rootView and stateview hold the same
 * object, so getRoot() and the stateview field return the same view.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.djh.R;

public final class StateViewBinding implements ViewBinding {
  @NonNull
  private final StateView rootView;

  @NonNull
  public final StateView stateview;

  private StateViewBinding(@NonNull StateView rootView, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public StateView getRoot() {
    return rootView;
  }

  @NonNull
  public static StateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a StateView, such as the root of another layout, throws
    // ClassCastException here.
    StateView stateview = (StateView) rootView;

    return new StateViewBinding((StateView) rootView, stateview);
  }
}
