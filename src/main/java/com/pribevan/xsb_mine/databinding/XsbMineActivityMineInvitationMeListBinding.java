/*
 * Binds the invitation list screen, whose only required child is a scrolling list inside a
 * LinearLayout root. inflate creates the tree and defers to bind, which checks for that one view
 * and wraps it. If it is absent, bind throws with its id.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMineInvitationMeListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; crvList sits inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single required view; bind guarantees it is non-null on every instance.
   */
  @NonNull
  public final XRecyclerView crvList;

  private XsbMineActivityMineInvitationMeListBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView crvList) {
    this.rootView = rootView;
    this.crvList = crvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineActivityMineInvitationMeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineActivityMineInvitationMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false. The manual addView then
    // handles attachment so bind always searches the correct tree.
    View root = inflater.inflate(R.layout.xsb_mine_activity_mine_invitation_me_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineActivityMineInvitationMeListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // With a single lookup, any failure always reports crv_list.
    missingId: {
      id = R.id.crv_list;
      XRecyclerView crvList = ViewBindings.findChildViewById(rootView, id);
      if (crvList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new XsbMineActivityMineInvitationMeListBinding((LinearLayout) rootView, crvList);
    }
    // Turns the int id into its readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
