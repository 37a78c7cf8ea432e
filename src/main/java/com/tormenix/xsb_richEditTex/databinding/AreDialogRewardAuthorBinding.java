/*
 * Binds the nine views of layout are_dialog_reward_author under a ConstraintLayout root: one
 * ImageView, one LinearLayout, one RoundEditTextView and six RoundTextView fields. inflate builds
 * the tree and hands its root to bind, which resolves every field by id in declaration order and
 * only then calls the private constructor. A missing view stops the search at that point and
 * raises NullPointerException with the view's resource name, so an instance always has all nine
 * fields set.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

public final class AreDialogRewardAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  /**
   * Held as a LinearLayout, so the view under id llIntegral must be a LinearLayout or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final RoundTextView rtvMinIntegral;

  @NonNull
  public final RoundTextView tvAdd;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvDel;

  /**
   * The only RoundEditTextView in this binding; the layout must put that class or a subclass under
   * id tvIntegral.
   */
  @NonNull
  public final RoundEditTextView tvIntegral;

  @NonNull
  public final RoundTextView tvMsg;

  @NonNull
  public final RoundTextView tvReward;

  private AreDialogRewardAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTitle, @NonNull LinearLayout llIntegral,
      @NonNull RoundTextView rtvMinIntegral, @NonNull RoundTextView tvAdd,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvDel,
      @NonNull RoundEditTextView tvIntegral, @NonNull RoundTextView tvMsg,
      @NonNull RoundTextView tvReward) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.llIntegral = llIntegral;
    this.rtvMinIntegral = rtvMinIntegral;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
    this.tvIntegral = tvIntegral;
    this.tvMsg = tvMsg;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreDialogRewardAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreDialogRewardAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.are_dialog_reward_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is handed the layout root rather than parent even when attaching, because the inflate
    // call above never attaches.
    return bind(root);
  }

  @NonNull
  public static AreDialogRewardAuthorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Worked case: if tvIntegral is missing, the six lookups before it succeed, the seventh
    // returns null and breaks out, and id is left as R.id.tvIntegral; tvMsg and tvReward are never
    // searched.
    missingId: {
      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.llIntegral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.rtvMinIntegral;
      RoundTextView rtvMinIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rtvMinIntegral == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      RoundTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDel;
      RoundTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      RoundEditTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      RoundTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvReward;
      RoundTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast needs rootView to be a
      // ConstraintLayout.
      return new AreDialogRewardAuthorBinding((ConstraintLayout) rootView, imgTitle, llIntegral,
          rtvMinIntegral, tvAdd, tvCancel, tvDel, tvIntegral, tvMsg, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
