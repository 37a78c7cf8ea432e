/*
 * Holds the views of a FrameLayout-rooted layout: two RecyclerViews, three RoundTextViews, four
 * ImageViews, three LinearLayouts and one untyped view. bind fetches these thirteen children by id
 * in a fixed order and builds the binding only when all are present; the first missing one stops
 * the search and is reported by name. flContent is not looked up, because it is the root itself.
 */
package com.pribevan.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.R;
import com.pribevan.view.RoundTextView;

public final class MvpNewsDialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  /**
   * The same object as rootView, exposed again under this name.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as plain View, so callers must cast it to use any subclass methods.
   */
  @NonNull
  public final View flShareCard;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgLeftChoose;

  @NonNull
  public final ImageView imgRightChoose;

  @NonNull
  public final ImageView imgShareCard;

  @NonNull
  public final LinearLayout llCardLeft;

  @NonNull
  public final LinearLayout llCardRight;

  @NonNull
  public final LinearLayout llShareCard;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvShareLinkTypeFrom;

  @NonNull
  public final RoundTextView tvShareLinkTypeTitle;

  /**
   * Takes views that are already resolved and does no lookups or checks; within this class only
   * bind calls it, after every lookup has succeeded.
   */
  private MvpNewsDialogShareLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull FrameLayout flContent,
      @NonNull View flShareCard, @NonNull ImageView imgIcon, @NonNull ImageView imgLeftChoose,
      @NonNull ImageView imgRightChoose, @NonNull ImageView imgShareCard,
      @NonNull LinearLayout llCardLeft, @NonNull LinearLayout llCardRight,
      @NonNull LinearLayout llShareCard, @NonNull RecyclerView topRecyclerView,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvShareLinkTypeFrom,
      @NonNull RoundTextView tvShareLinkTypeTitle) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.flContent = flContent;
    this.flShareCard = flShareCard;
    this.imgIcon = imgIcon;
    this.imgLeftChoose = imgLeftChoose;
    this.imgRightChoose = imgRightChoose;
    this.imgShareCard = imgShareCard;
    this.llCardLeft = llCardLeft;
    this.llCardRight = llCardRight;
    this.llShareCard = llShareCard;
    this.topRecyclerView = topRecyclerView;
    this.tvCancel = tvCancel;
    this.tvShareLinkTypeFrom = tvShareLinkTypeFrom;
    this.tvShareLinkTypeTitle = tvShareLinkTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvpNewsDialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvpNewsDialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView after
    // inflating detached.
    View root = inflater.inflate(R.layout.mvp_news_dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvpNewsDialogShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so a break carries the id of the absent view. Lookups
    // run in the written order, so if both img_icon and tv_cancel were missing, only img_icon
    // would be reported.
    missingId: {
      id = R.id.bottomRecyclerView;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      // Cast rather than searched: findChildViewById looks only below rootView, and the root
      // serves as flContent. A root that is not a FrameLayout throws ClassCastException here,
      // before the later lookups.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.fl_shareCard;
      // No subclass is required here, so any view with this id is accepted.
      View flShareCard = ViewBindings.findChildViewById(rootView, id);
      if (flShareCard == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_leftChoose;
      ImageView imgLeftChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftChoose == null) {
        break missingId;
      }

      id = R.id.img_rightChoose;
      ImageView imgRightChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgRightChoose == null) {
        break missingId;
      }

      id = R.id.img_shareCard;
      ImageView imgShareCard = ViewBindings.findChildViewById(rootView, id);
      if (imgShareCard == null) {
        break missingId;
      }

      id = R.id.ll_cardLeft;
      LinearLayout llCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (llCardLeft == null) {
        break missingId;
      }

      id = R.id.ll_cardRight;
      LinearLayout llCardRight = ViewBindings.findChildViewById(rootView, id);
      if (llCardRight == null) {
        break missingId;
      }

      id = R.id.ll_shareCard;
      LinearLayout llShareCard = ViewBindings.findChildViewById(rootView, id);
      if (llShareCard == null) {
        break missingId;
      }

      id = R.id.topRecyclerView;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_shareLinkTypeFrom;
      RoundTextView tvShareLinkTypeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLinkTypeFrom == null) {
        break missingId;
      }

      id = R.id.tv_shareLinkTypeTitle;
      RoundTextView tvShareLinkTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLinkTypeTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the first and third arguments
      // are the same FrameLayout.
      return new MvpNewsDialogShareLayoutBinding((FrameLayout) rootView, bottomRecyclerView,
          flContent, flShareCard, imgIcon, imgLeftChoose, imgRightChoose, imgShareCard,
          llCardLeft, llCardRight, llShareCard, topRecyclerView, tvCancel, tvShareLinkTypeFrom,
          tvShareLinkTypeTitle);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
