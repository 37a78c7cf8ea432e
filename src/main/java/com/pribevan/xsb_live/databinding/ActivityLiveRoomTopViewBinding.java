/*
 * Binds the live-room top bar layout: a close button, title, icon, watch and comment counters, and
 * the Barrier, Group and Space helpers that position them. The inflate overloads build
 * R.layout.activity_live_room_top_view and pass its root to bind. bind looks up all twelve
 * children by ID and stores them in final fields. Each field is guaranteed non-null, because the
 * first missing ID aborts binding with a NullPointerException naming that ID.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;
import com.pribevan.xsb_live.widget.LiveHeaderMarqueeTextView;

public final class ActivityLiveRoomTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Group and Space are layout helpers, yet they carry IDs in the tree and are required
   * like any visible view.
   */
  @NonNull
  public final Barrier barrierTopRight;

  /**
   * Typed as a LinearLayout; if the layout declares another class under this ID, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clTopBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Group groupCommentNum;

  @NonNull
  public final Group groupWatchNum;

  @NonNull
  public final ImageView ivCommentNum;

  @NonNull
  public final ImageView ivWatchNum;

  @NonNull
  public final ImageFilterView liveIcon;

  /**
   * Custom marquee text view from the app's widget package; bind only stores it and does not start
   * or configure scrolling.
   */
  @NonNull
  public final LiveHeaderMarqueeTextView liveTitle;

  @NonNull
  public final Space spaceClose;

  @NonNull
  public final RoundTextView tvCommentNum;

  @NonNull
  public final RoundTextView tvWatchNum;

  private ActivityLiveRoomTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTopRight, @NonNull LinearLayout clTopBar, @NonNull ImageView close,
      @NonNull Group groupCommentNum, @NonNull Group groupWatchNum,
      @NonNull ImageView ivCommentNum, @NonNull ImageView ivWatchNum,
      @NonNull ImageFilterView liveIcon, @NonNull LiveHeaderMarqueeTextView liveTitle,
      @NonNull Space spaceClose, @NonNull RoundTextView tvCommentNum,
      @NonNull RoundTextView tvWatchNum) {
    this.rootView = rootView;
    this.barrierTopRight = barrierTopRight;
    this.clTopBar = clTopBar;
    this.close = close;
    this.groupCommentNum = groupCommentNum;
    this.groupWatchNum = groupWatchNum;
    this.ivCommentNum = ivCommentNum;
    this.ivWatchNum = ivWatchNum;
    this.liveIcon = liveIcon;
    this.liveTitle = liveTitle;
    this.spaceClose = spaceClose;
    this.tvCommentNum = tvCommentNum;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand afterwards. That way bind
    // receives this layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_live_room_top_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomTopViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if liveIcon is
    // absent, liveTitle and the later views are never searched, and id still holds liveIcon's ID.
    missingId: {
      id = R.id.barrierTopRight;
      // findChildViewById returns whatever type is asked for, so a view of a different class under
      // this ID fails at assignment, not with null.
      Barrier barrierTopRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopRight == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      LinearLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.groupCommentNum;
      Group groupCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (groupCommentNum == null) {
        break missingId;
      }

      id = R.id.groupWatchNum;
      Group groupWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (groupWatchNum == null) {
        break missingId;
      }

      id = R.id.ivCommentNum;
      ImageView ivCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentNum == null) {
        break missingId;
      }

      id = R.id.ivWatchNum;
      ImageView ivWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchNum == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageFilterView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      LiveHeaderMarqueeTextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.spaceClose;
      Space spaceClose = ViewBindings.findChildViewById(rootView, id);
      if (spaceClose == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      RoundTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvWatchNum;
      RoundTextView tvWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityLiveRoomTopViewBinding((ConstraintLayout) rootView, barrierTopRight,
          clTopBar, close, groupCommentNum, groupWatchNum, ivCommentNum, ivWatchNum, liveIcon,
          liveTitle, spaceClose, tvCommentNum, tvWatchNum);
    }
    // Only reached through a break. id holds the failed lookup's ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
