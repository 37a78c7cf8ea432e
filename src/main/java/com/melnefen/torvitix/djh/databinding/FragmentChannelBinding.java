/*
 * Binds the fragment_channel layout, giving typed access to four required children under a
 * ConstraintLayout root: a RoundTextView, a LinearLayout, a ByRecyclerView and a StateView. Both
 * inflate overloads end in bind. bind looks the four up in order and either builds the binding or
 * throws a NullPointerException with the resource name of the first id not found.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class FragmentChannelBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). It is typed as ConstraintLayout, so bind's cast requires the
   * layout's root to be one, or it throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView findUserClickId;

  @NonNull
  public final LinearLayout notDataRootId;

  @NonNull
  public final ByRecyclerView recyclerView;

  @NonNull
  public final StateView stateview;

  private FragmentChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView findUserClickId, @NonNull LinearLayout notDataRootId,
      @NonNull ByRecyclerView recyclerView, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.findUserClickId = findUserClickId;
    this.notDataRootId = notDataRootId;
    this.recyclerView = recyclerView;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not resolved against any
    // parent and the caller attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the new view, not parent. The addView below
    // attaches it when requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order decides the error: find_user_click_id is checked first and stateview last. With
    // several ids absent, only the earliest in this order is reported, and the binding is never
    // built with a null field.
    missingId: {
      id = R.id.find_user_click_id;
      RoundTextView findUserClickId = ViewBindings.findChildViewById(rootView, id);
      if (findUserClickId == null) {
        break missingId;
      }

      id = R.id.not_data_root_id;
      LinearLayout notDataRootId = ViewBindings.findChildViewById(rootView, id);
      if (notDataRootId == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ByRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new FragmentChannelBinding((ConstraintLayout) rootView, findUserClickId,
          notDataRootId, recyclerView, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
