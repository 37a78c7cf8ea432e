/*
 * Binds layout are_dialog_reward_success under a ConstraintLayout root: two fields typed as plain
 * View and three RoundTextView fields. bind resolves them in the order lineBottom, lineTop,
 * tvNoNotify, tvNotify, tvSuccess and constructs the binding only when all five exist; inflate is
 * a thin wrapper that creates the tree first.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class AreDialogRewardSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lineBottom and lineTop are typed as View, so any widget class placed under their ids satisfies
   * the lookup; only absence makes bind fail for them.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RoundTextView tvNoNotify;

  @NonNull
  public final RoundTextView tvNotify;

  @NonNull
  public final RoundTextView tvSuccess;

  private AreDialogRewardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull RoundTextView tvNoNotify,
      @NonNull RoundTextView tvNotify, @NonNull RoundTextView tvSuccess) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvNoNotify = tvNoNotify;
    this.tvNotify = tvNotify;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreDialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreDialogRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to produce the root's LayoutParams; attaching happens
    // separately below so that bind still receives this layout's root.
    View root = inflater.inflate(R.layout.are_dialog_reward_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreDialogRewardSuccessBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // On the first null the block exits; for example, if lineTop is absent, id is R.id.lineTop and
    // the three text views are not searched.
    missingId: {
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvNoNotify;
      RoundTextView tvNoNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotify == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      RoundTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      RoundTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new AreDialogRewardSuccessBinding((ConstraintLayout) rootView, lineBottom, lineTop,
          tvNoNotify, tvNotify, tvSuccess);
    }
    // Expands the failing id to its full resource name so the message identifies the missing view,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
