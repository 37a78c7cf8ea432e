/*
 * Gives typed references to the three RoundTextView entries of a popup whose root is a
 * LinearLayout. inflate inflates the layout and hands the root to bind. bind must find all three
 * ids below the root before the private constructor runs; otherwise it throws with the name of the
 * first missing id.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumTopPopupBinding implements ViewBinding {
  /**
   * Set only by bind's cast of the given root, so binding a view that is not a LinearLayout fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView notInterest;

  @NonNull
  public final RoundTextView tvInform;

  @NonNull
  public final RoundTextView tvShare;

  private ForumTopPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView notInterest, @NonNull RoundTextView tvInform,
      @NonNull RoundTextView tvShare) {
    this.rootView = rootView;
    this.notInterest = notInterest;
    this.tvInform = tvInform;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumTopPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only supplies layout params during inflation; with attachToParent true it
   * must be non-null because addView is then called on it.
   */
  @NonNull
  public static ForumTopPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_top_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks not_interest, then tv_inform, then tv_share. Lookups after a missing one never run, so
   * only that one id is reported.
   */
  @NonNull
  public static ForumTopPopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.not_interest;
      RoundTextView notInterest = ViewBindings.findChildViewById(rootView, id);
      if (notInterest == null) {
        break missingId;
      }

      id = R.id.tv_inform;
      RoundTextView tvInform = ViewBindings.findChildViewById(rootView, id);
      if (tvInform == null) {
        break missingId;
      }

      id = R.id.tv_share;
      RoundTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when none of the three lookups broke out, which is why the fields can be
      // marked non-null.
      return new ForumTopPopupBinding((LinearLayout) rootView, notInterest, tvInform, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
