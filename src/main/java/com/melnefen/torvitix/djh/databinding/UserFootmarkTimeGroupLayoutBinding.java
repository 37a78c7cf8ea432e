/*
 * Wraps the user_footmark_time_group_layout resource, exposing its ConstraintLayout root through
 * getRoot and one RoundTextView, groupTimeTxtId, as a final field. inflate builds the tree and
 * bind resolves the view.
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

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class UserFootmarkTimeGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView groupTimeTxtId;

  private UserFootmarkTimeGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView groupTimeTxtId) {
    this.rootView = rootView;
    this.groupTimeTxtId = groupTimeTxtId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFootmarkTimeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFootmarkTimeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the root itself, not the parent.
    View root = inflater.inflate(R.layout.user_footmark_time_group_layout, parent, false);
    // Passing true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFootmarkTimeGroupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // There is only one lookup, so any failure always reports group_time_txt_id.
    missingId: {
      id = R.id.group_time_txt_id;
      RoundTextView groupTimeTxtId = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeTxtId == null) {
        break missingId;
      }

      // Casts the root; a root of another class throws ClassCastException.
      return new UserFootmarkTimeGroupLayoutBinding((ConstraintLayout) rootView, groupTimeTxtId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
