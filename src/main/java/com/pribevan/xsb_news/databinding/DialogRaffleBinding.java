/*
 * Binds the dialog_raffle layout, a ConstraintLayout root holding three ImageViews and two
 * RoundTextViews, to public final fields. The inflate overloads create the view tree from
 * R.layout.dialog_raffle and hand it to bind. bind also works on an already inflated view. It
 * resolves the five child ids in order and builds the holder only when all are present, otherwise
 * it throws naming the first absent id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class DialogRaffleBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns the same ConstraintLayout that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClickRaffle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView rtvRaffleInfo;

  @NonNull
  public final RoundTextView rtvRaffleTitle;

  private DialogRaffleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivClickRaffle, @NonNull ImageView ivClose,
      @NonNull RoundTextView rtvRaffleInfo, @NonNull RoundTextView rtvRaffleTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClickRaffle = ivClickRaffle;
    this.ivClose = ivClose;
    this.rtvRaffleInfo = rtvRaffleInfo;
    this.rtvRaffleTitle = rtvRaffleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRaffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed to the inflater only provides layout params. The explicit addView below
    // attaches the view and throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_raffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRaffleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked as iv_background, iv_click_raffle, iv_close, rtv_raffle_info,
    // rtv_raffle_title. When one is missing, id keeps that value as control leaves the block,
    // which is how the message below knows what to report.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_click_raffle;
      ImageView ivClickRaffle = ViewBindings.findChildViewById(rootView, id);
      if (ivClickRaffle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rtv_raffle_info;
      RoundTextView rtvRaffleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rtvRaffleInfo == null) {
        break missingId;
      }

      id = R.id.rtv_raffle_title;
      RoundTextView rtvRaffleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvRaffleTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new DialogRaffleBinding((ConstraintLayout) rootView, ivBackground, ivClickRaffle,
          ivClose, rtvRaffleInfo, rtvRaffleTitle);
    }
    // The numeric id is turned into its resource name and reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
