/*
 * Binds the comment-notification item, a LinearLayout root, to ten typed fields. These are an
 * avatar CircleImageView, an ImgTextLayout, a nested LinearLayout, five RoundTextViews and a
 * ViewStub placeholder that callers can inflate later. inflate builds the layout and passes its
 * root to bind, and bind checks all nine child ids in order before the private constructor runs.
 * The stub field is the only reference whose target view changes after binding: inflating it swaps
 * the stub out of the hierarchy.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemMessageNotifyMineCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImgTextLayout itlZan;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RoundTextView rtvDel;

  @NonNull
  public final RoundTextView rtvIsJingXuan;

  @NonNull
  public final RoundTextView rtvName;

  @NonNull
  public final RoundTextView rtvReplay;

  @NonNull
  public final RoundTextView rtvTitle;

  /**
   * Refers to the stub itself, not to what it inflates; ViewStub.inflate replaces the stub in its
   * parent and returns the new view, so callers must keep that return value, and a second inflate
   * on this stub fails because it no longer has a parent.
   */
  @NonNull
  public final ViewStub vsComment;

  private XsbMineItemMessageNotifyMineCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImgTextLayout itlZan,
      @NonNull LinearLayout llRight, @NonNull RoundTextView rtvDel,
      @NonNull RoundTextView rtvIsJingXuan, @NonNull RoundTextView rtvName,
      @NonNull RoundTextView rtvReplay, @NonNull RoundTextView rtvTitle,
      @NonNull ViewStub vsComment) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.itlZan = itlZan;
    this.llRight = llRight;
    this.rtvDel = rtvDel;
    this.rtvIsJingXuan = rtvIsJingXuan;
    this.rtvName = rtvName;
    this.rtvReplay = rtvReplay;
    this.rtvTitle = rtvTitle;
    this.vsComment = vsComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsbMineItemMessageNotifyMineCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsbMineItemMessageNotifyMineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams at this point; the view is added to it by hand
    // afterwards, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.xsb_mine_item_message_notify_mine_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsbMineItemMessageNotifyMineCommentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Nine lookups run from civ_header to vs_comment, and the first null ends the block with id
    // naming that view; a layout lacking both rtv_del and rtv_name reports only rtv_del.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.itl_zan;
      ImgTextLayout itlZan = ViewBindings.findChildViewById(rootView, id);
      if (itlZan == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rtv_del;
      RoundTextView rtvDel = ViewBindings.findChildViewById(rootView, id);
      if (rtvDel == null) {
        break missingId;
      }

      id = R.id.rtv_isJingXuan;
      RoundTextView rtvIsJingXuan = ViewBindings.findChildViewById(rootView, id);
      if (rtvIsJingXuan == null) {
        break missingId;
      }

      id = R.id.rtv_name;
      RoundTextView rtvName = ViewBindings.findChildViewById(rootView, id);
      if (rtvName == null) {
        break missingId;
      }

      id = R.id.rtv_replay;
      RoundTextView rtvReplay = ViewBindings.findChildViewById(rootView, id);
      if (rtvReplay == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvTitle == null) {
        break missingId;
      }

      id = R.id.vs_comment;
      ViewStub vsComment = ViewBindings.findChildViewById(rootView, id);
      if (vsComment == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; llRight is a separate LinearLayout found by
      // id beneath it.
      return new XsbMineItemMessageNotifyMineCommentBinding((LinearLayout) rootView, civHeader,
          itlZan, llRight, rtvDel, rtvIsJingXuan, rtvName, rtvReplay, rtvTitle, vsComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
