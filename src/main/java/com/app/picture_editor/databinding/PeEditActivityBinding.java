/*
 * Holds typed references to the two required children of the pe_edit_activity layout, whose root
 * is a FrameLayout. Both inflate overloads pass the inflated tree to bind. bind looks up pc_canvas
 * and then vs_op, and either builds the binding or throws, naming the first view it could not
 * find.
 */
package com.app.picture_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.picture_editor.IMGView;
import com.app.picture_editor.R;

public final class PeEditActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMGView pcCanvas;

  @NonNull
  public final ViewSwitcher vsOp;

  private PeEditActivityBinding(@NonNull FrameLayout rootView, @NonNull IMGView pcCanvas,
      @NonNull ViewSwitcher vsOp) {
    this.rootView = rootView;
    this.pcCanvas = pcCanvas;
    this.vsOp = vsOp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater give the root the parent's
    // layout params without adding it. Attaching happens once, below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.pe_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, a layout that has
    // pc_canvas but no vs_op leaves id as R.id.vs_op for the message below.
    missingId: {
      id = R.id.pc_canvas;
      IMGView pcCanvas = ViewBindings.findChildViewById(rootView, id);
      if (pcCanvas == null) {
        break missingId;
      }

      id = R.id.vs_op;
      ViewSwitcher vsOp = ViewBindings.findChildViewById(rootView, id);
      if (vsOp == null) {
        break missingId;
      }

      return new PeEditActivityBinding((FrameLayout) rootView, pcCanvas, vsOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
