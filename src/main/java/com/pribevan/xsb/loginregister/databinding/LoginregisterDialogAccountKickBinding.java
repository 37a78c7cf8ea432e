/*
 * Holds final references to the root ConstraintLayout, two RoundTextViews and a plain View of the
 * layout loginregister_dialog_account_kick. inflate builds the tree and passes it to bind, which
 * looks up the three children in order and throws at the first one absent.
 */
package com.pribevan.xsb.loginregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.loginregister.R;

public final class LoginregisterDialogAccountKickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvQuietTips;

  @NonNull
  public final RoundTextView rtvSure;

  /**
   * Typed only as View, so a view of any class with the id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private LoginregisterDialogAccountKickBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvQuietTips, @NonNull RoundTextView rtvSure, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rtvQuietTips = rtvQuietTips;
    this.rtvSure = rtvSure;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginregisterDialogAccountKickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginregisterDialogAccountKickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loginregister_dialog_account_kick, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginregisterDialogAccountKickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rtv_quiet_tips;
      // The generic result is cast to RoundTextView on assignment, so a view with this id but a
      // different class throws ClassCastException rather than the missing-view error.
      RoundTextView rtvQuietTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvQuietTips == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RoundTextView rtvSure = ViewBindings.findChildViewById(rootView, id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LoginregisterDialogAccountKickBinding((ConstraintLayout) rootView, rtvQuietTips,
          rtvSure, viewLine);
    }
    // The id is resolved against the root's resources, so it must be known there, or
    // getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
