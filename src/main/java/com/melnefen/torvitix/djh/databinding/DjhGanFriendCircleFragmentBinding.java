/*
 * Binds a ConstraintLayout root that holds a ByRecyclerView and a StateView, exposing both as
 * fields and the root through getRoot. inflate inflates the layout detached, adds it to the parent
 * only when attachToParent is true, and passes it to bind. bind checks the two ids in order and
 * throws NullPointerException naming the first one that is absent.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

public final class DjhGanFriendCircleFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView recyclerView;

  @NonNull
  public final StateView stateview;

  /**
   * Private, so bind is the only way to obtain an instance, and it does so only once both views
   * are present.
   */
  private DjhGanFriendCircleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView recyclerView, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjhGanFriendCircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhGanFriendCircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is this layout's root and not the parent. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.djh_gan_friend_circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjhGanFriendCircleFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sets id before each lookup, so a break leaves the id of the view that was not found.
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

      // Assumes rootView is a ConstraintLayout. Any other type fails here with ClassCastException.
      return new DjhGanFriendCircleFragmentBinding((ConstraintLayout) rootView, recyclerView,
          stateview);
    }
    // Only reached through a break. The resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
