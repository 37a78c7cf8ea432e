/*
 * Binds a layout whose root is itself a StateView, so the root and the public stateview field
 * refer to the same object. inflate passes the new view to bind, which null-checks and casts the
 * root and stores it twice.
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

public final class BaseStateLayoutBinding implements ViewBinding {
  @NonNull
  private final StateView rootView;

  /**
   * Same instance as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final StateView stateview;

  private BaseStateLayoutBinding(@NonNull StateView rootView, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public StateView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the StateView root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStateLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the named view is the root, so one cast serves both
    // constructor arguments.
    StateView view = (StateView) rootView;
    return new BaseStateLayoutBinding((StateView) rootView, view);
  }
}
