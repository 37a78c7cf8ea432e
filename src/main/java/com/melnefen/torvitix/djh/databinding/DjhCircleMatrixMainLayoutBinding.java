/*
 * Holds direct references to the views of djh_circle_matrix_main_layout, found by id under a
 * ConstraintLayout root, with no data binding or observers. inflate loads the layout and delegates
 * to bind. bind looks up each required view in a fixed order and builds the instance only when all
 * ten are found. The root is exposed through getRoot, and the other views are final public fields
 * for the screen code to use.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.nukc.stateview.StateView;
import com.melnefen.torvitix.attendance.view.StatusBarView;
import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

import me.jingbin.library.ByRecyclerView;

public final class DjhCircleMatrixMainLayoutBinding implements ViewBinding {

  /**
   * Kept private and returned by getRoot, which is the access point the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fgx;

  @NonNull
  public final ByRecyclerView groupitemlist;

  @NonNull
  public final ByRecyclerView grouplist;

  @NonNull
  public final RoundTextView login;

  @NonNull
  public final LinearLayout nologin;

  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout tool;

  private DjhCircleMatrixMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView fgx, @NonNull ByRecyclerView groupitemlist,
      @NonNull ByRecyclerView grouplist, @NonNull RoundTextView login,
      @NonNull LinearLayout nologin, @NonNull StatusBarView sbv, @NonNull StateView stateview,
      @NonNull TextView title, @NonNull ConstraintLayout tool) {
    this.rootView = rootView;
    this.back = back;
    this.fgx = fgx;
    this.groupitemlist = groupitemlist;
    this.grouplist = grouplist;
    this.login = login;
    this.nologin = nologin;
    this.sbv = sbv;
    this.stateview = stateview;
    this.title = title;
    this.tool = tool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjhCircleMatrixMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjhCircleMatrixMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params are resolved against the parent while the view
    // is added only on request. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.djh_circle_matrix_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjhCircleMatrixMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants; a null result means no view with this
      // id exists under the root.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fgx;
      ImageView fgx = ViewBindings.findChildViewById(rootView, id);
      if (fgx == null) {
        break missingId;
      }

      id = R.id.groupitemlist;
      ByRecyclerView groupitemlist = ViewBindings.findChildViewById(rootView, id);
      if (groupitemlist == null) {
        break missingId;
      }

      id = R.id.grouplist;
      ByRecyclerView grouplist = ViewBindings.findChildViewById(rootView, id);
      if (grouplist == null) {
        break missingId;
      }

      id = R.id.login;
      RoundTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.nologin;
      LinearLayout nologin = ViewBindings.findChildViewById(rootView, id);
      if (nologin == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool;
      ConstraintLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException.
      return new DjhCircleMatrixMainLayoutBinding((ConstraintLayout) rootView, back, fgx,
          groupitemlist, grouplist, login, nologin, sbv, stateview, title, tool);
    }
    // Example: if fgx is missing, back is found first, id holds R.id.fgx, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
