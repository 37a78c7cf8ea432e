/*
 * Binds the comment, collection and message menu layout, giving typed access to its seventeen
 * child views. inflate inflates the layout and passes the root to bind, which looks up each child
 * by id in declaration order and builds the instance only when all are found. The first absent id
 * ends bind with a NullPointerException naming it, and a root that is not a LinearLayout throws a
 * ClassCastException at the cast.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class XsbMineLayoutCommentCollectionMessageBinding implements ViewBinding {
  /**
   * The menu root returned by getRoot; bind requires the view it receives to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ConstraintLayout even though its id has an fl prefix; the lookup's result is assigned to
   * this type, so a view of another class under fl_message fails with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout flMessage;

  @NonNull
  public final FrameLayout flNotifyPoint;

  @NonNull
  public final ConstraintLayout flTongZhi;

  @NonNull
  public final LinearLayout llMenuBottomItem;

  /**
   * Filled from the id ll_zj_female_menu_item, not from an id that matches this field's name, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final LinearLayout llTorsaDexMenuItem;

  @NonNull
  public final RoundTextView rtvActivities;

  @NonNull
  public final RoundTextView rtvCollection;

  @NonNull
  public final RoundTextView rtvComment;

  @NonNull
  public final RoundTextView rtvHuoDong;

  @NonNull
  public final RoundTextView rtvMsg;

  @NonNull
  public final RoundTextView rtvQuestion;

  @NonNull
  public final RoundTextView rtvStudy;

  @NonNull
  public final RoundTextView rtvTongZhi;

  @NonNull
  public final RoundTextView rtvZiXun;

  @NonNull
  public final RoundTextView tvNotifyPoint;

  @NonNull
  public final RoundTextView tvPoint;

  /**
   * A FrameLayout, not a bare View, so the lookup's result must be of that class.
   */
  @NonNull
  public final FrameLayout vMessageUnread;

  /**
   * Private: only bind calls this, and only after all seventeen lookups returned non-null views.
   */
  private XsbMineLayoutCommentCollectionMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flMessage, @NonNull FrameLayout flNotifyPoint,
      @NonNull ConstraintLayout flTongZhi, @NonNull LinearLayout llMenuBottomItem,
      @NonNull LinearLayout llTorsaDexMenuItem, @NonNull RoundTextView rtvActivities,
      @NonNull RoundTextView rtvCollection, @NonNull RoundTextView rtvComment,
      @NonNull RoundTextView rtvHuoDong, @NonNull RoundTextView rtvMsg,
      @NonNull RoundTextView rtvQuestion, @NonNull RoundTextView rtvStudy,
      @NonNull RoundTextView rtvTongZhi, @NonNull RoundTextView rtvZiXun,
      @NonNull RoundTextView tvNotifyPoint, @NonNull RoundTextView tvPoint,
      @NonNull FrameLayout vMessageUnread) {
    this.rootView = rootView;
    this.flMessage = flMessage;
    this.flNotifyPoint = flNotifyPoint;
    this.flTongZhi = flTongZhi;
    this.llMenuBottomItem = llMenuBottomItem;
    this.llTorsaDexMenuItem = llTorsaDexMenuItem;
    this.rtvActivities = rtvActivities;
    this.rtvCollection = rtvCollection;
    this.rtvComment = rtvComment;
    this.rtvHuoDong = rtvHuoDong;
    this.rtvMsg = rtvMsg;
    this.rtvQuestion = rtvQuestion;
    this.rtvStudy = rtvStudy;
    this.rtvTongZhi = rtvTongZhi;
    this.rtvZiXun = rtvZiXun;
    this.tvNotifyPoint = tvNotifyPoint;
    this.tvPoint = tvPoint;
    this.vMessageUnread = vMessageUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineLayoutCommentCollectionMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineLayoutCommentCollectionMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the menu root, which bind needs; a supplied
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.xsb_mine_layout_comment_collection_message, parent, false);
    // Attaching happens here instead, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineLayoutCommentCollectionMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Each step stores the id before its lookup, so on a miss id already names the view that was
    // not found; if rtv_study is absent, lookups stop there and the later tongZhi, ziXun and point
    // views are never searched.
    missingId: {
      id = R.id.fl_message;
      ConstraintLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.fl_notify_point;
      FrameLayout flNotifyPoint = ViewBindings.findChildViewById(rootView, id);
      if (flNotifyPoint == null) {
        break missingId;
      }

      id = R.id.fl_tongZhi;
      ConstraintLayout flTongZhi = ViewBindings.findChildViewById(rootView, id);
      if (flTongZhi == null) {
        break missingId;
      }

      id = R.id.ll_menuBottom_item;
      LinearLayout llMenuBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (llMenuBottomItem == null) {
        break missingId;
      }

      // The id and the field name differ here, so a rename on either side has to keep this
      // pairing.
      id = R.id.ll_zj_female_menu_item;
      LinearLayout llTorsaDexMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (llTorsaDexMenuItem == null) {
        break missingId;
      }

      id = R.id.rtv_activities;
      RoundTextView rtvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rtvActivities == null) {
        break missingId;
      }

      id = R.id.rtv_collection;
      RoundTextView rtvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rtvCollection == null) {
        break missingId;
      }

      id = R.id.rtv_comment;
      RoundTextView rtvComment = ViewBindings.findChildViewById(rootView, id);
      if (rtvComment == null) {
        break missingId;
      }

      id = R.id.rtv_huoDong;
      RoundTextView rtvHuoDong = ViewBindings.findChildViewById(rootView, id);
      if (rtvHuoDong == null) {
        break missingId;
      }

      id = R.id.rtv_msg;
      RoundTextView rtvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsg == null) {
        break missingId;
      }

      id = R.id.rtv_question;
      RoundTextView rtvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rtvQuestion == null) {
        break missingId;
      }

      id = R.id.rtv_study;
      RoundTextView rtvStudy = ViewBindings.findChildViewById(rootView, id);
      if (rtvStudy == null) {
        break missingId;
      }

      id = R.id.rtv_tongZhi;
      RoundTextView rtvTongZhi = ViewBindings.findChildViewById(rootView, id);
      if (rtvTongZhi == null) {
        break missingId;
      }

      id = R.id.rtv_ziXun;
      RoundTextView rtvZiXun = ViewBindings.findChildViewById(rootView, id);
      if (rtvZiXun == null) {
        break missingId;
      }

      id = R.id.tv_notify_point;
      RoundTextView tvNotifyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyPoint == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RoundTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.v_message_unread;
      FrameLayout vMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (vMessageUnread == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast to LinearLayout is the only check on the
      // root's type.
      return new XsbMineLayoutCommentCollectionMessageBinding((LinearLayout) rootView, flMessage,
          flNotifyPoint, flTongZhi, llMenuBottomItem, llTorsaDexMenuItem, rtvActivities,
          rtvCollection, rtvComment, rtvHuoDong, rtvMsg, rtvQuestion, rtvStudy, rtvTongZhi,
          rtvZiXun, tvNotifyPoint, tvPoint, vMessageUnread);
    }
    // Turns the stored id into its resource name, such as package:id/rtv_study, so the message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
