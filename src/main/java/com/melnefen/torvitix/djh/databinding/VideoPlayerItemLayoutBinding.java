/*
 * Gives typed, final references to the 33 child views of the video player item layout and to its
 * ConstraintLayout root. Control runs from either inflate overload into bind, which looks up every
 * child by resource id and only then calls the private constructor, so a binding exists only when
 * all children were found. A missing child stops bind with a NullPointerException naming that id,
 * and a root that is not a ConstraintLayout fails the cast at construction. The binding holds no
 * state beyond these references, which stay fixed for its lifetime.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.picture.lib.widget.MarqueeTextView;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.CustomConstraintGroup;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.tornevan.slider.NiftySlider;
import com.pribevan.video.LineProgressBar;
import com.pribevan.view.RoundTextView;

public final class VideoPlayerItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomRootId;

  @NonNull
  public final ImageView changeHspClickId;

  @NonNull
  public final RoundTextView clickDetail;

  @NonNull
  public final LinearLayout detailCircleRootId;

  @NonNull
  public final CustormListTextTitle detailCircleTxtId;

  @NonNull
  public final CustormListTextTitle errorUrl;

  @NonNull
  public final ImageView freelyUserVId;

  @NonNull
  public final CustomConstraintGroup groupid1;

  /**
   * guideline and topline are ConstraintLayout helpers (a Guideline and a Barrier), yet bind
   * requires them like any other child, so removing either from the layout makes binding throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemViewPagerAddId;

  @NonNull
  public final RoundedImageView itemViewPagerUserId;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final LineProgressBar loading;

  @NonNull
  public final EllipsizeTextView playItemTitleId;

  @NonNull
  public final CustormListTextTitle playItemUserNameId;

  @NonNull
  public final LinearLayout playLikeClickCommentRootId;

  @NonNull
  public final CustormListTextTitle playLikeClickCommentTxtId;

  @NonNull
  public final ImageView playLikeClickImgId;

  @NonNull
  public final CustormListTextTitle playLikeClickLikeNumTxtId;

  @NonNull
  public final LinearLayout playLikeClickRootId;

  @NonNull
  public final LinearLayout playLikeClickSharedNumRootId;

  @NonNull
  public final CustormListTextTitle playLikeClickTxtId;

  @NonNull
  public final ImageView playThumn;

  @NonNull
  public final NiftySlider seekBar;

  @NonNull
  public final EllipsizeTextView spacallist;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final RoundTextView sysTime;

  @NonNull
  public final CustormTextTitle time;

  @NonNull
  public final MarqueeTextView title;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final Barrier topline;

  @NonNull
  public final RelativeLayout userRootId;

  private VideoPlayerItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomRootId, @NonNull ImageView changeHspClickId,
      @NonNull RoundTextView clickDetail, @NonNull LinearLayout detailCircleRootId,
      @NonNull CustormListTextTitle detailCircleTxtId, @NonNull CustormListTextTitle errorUrl,
      @NonNull ImageView freelyUserVId, @NonNull CustomConstraintGroup groupid1,
      @NonNull Guideline guideline, @NonNull ImageView itemViewPagerAddId,
      @NonNull RoundedImageView itemViewPagerUserId, @NonNull ImageView ivBattery,
      @NonNull LineProgressBar loading, @NonNull EllipsizeTextView playItemTitleId,
      @NonNull CustormListTextTitle playItemUserNameId,
      @NonNull LinearLayout playLikeClickCommentRootId,
      @NonNull CustormListTextTitle playLikeClickCommentTxtId, @NonNull ImageView playLikeClickImgId,
      @NonNull CustormListTextTitle playLikeClickLikeNumTxtId,
      @NonNull LinearLayout playLikeClickRootId,
      @NonNull LinearLayout playLikeClickSharedNumRootId,
      @NonNull CustormListTextTitle playLikeClickTxtId, @NonNull ImageView playThumn,
      @NonNull NiftySlider seekBar, @NonNull EllipsizeTextView spacallist,
      @NonNull ImageView startPlay, @NonNull RoundTextView sysTime,
      @NonNull CustormTextTitle time, @NonNull MarqueeTextView title,
      @NonNull LinearLayout topContainer, @NonNull Barrier topline,
      @NonNull RelativeLayout userRootId) {
    // Each argument is stored as given; nothing is validated here because bind has already
    // rejected any missing view.
    this.rootView = rootView;
    this.back = back;
    this.bottomRootId = bottomRootId;
    this.changeHspClickId = changeHspClickId;
    this.clickDetail = clickDetail;
    this.detailCircleRootId = detailCircleRootId;
    this.detailCircleTxtId = detailCircleTxtId;
    this.errorUrl = errorUrl;
    this.freelyUserVId = freelyUserVId;
    this.groupid1 = groupid1;
    this.guideline = guideline;
    this.itemViewPagerAddId = itemViewPagerAddId;
    this.itemViewPagerUserId = itemViewPagerUserId;
    this.ivBattery = ivBattery;
    this.loading = loading;
    this.playItemTitleId = playItemTitleId;
    this.playItemUserNameId = playItemUserNameId;
    this.playLikeClickCommentRootId = playLikeClickCommentRootId;
    this.playLikeClickCommentTxtId = playLikeClickCommentTxtId;
    this.playLikeClickImgId = playLikeClickImgId;
    this.playLikeClickLikeNumTxtId = playLikeClickLikeNumTxtId;
    this.playLikeClickRootId = playLikeClickRootId;
    this.playLikeClickSharedNumRootId = playLikeClickSharedNumRootId;
    this.playLikeClickTxtId = playLikeClickTxtId;
    this.playThumn = playThumn;
    this.seekBar = seekBar;
    this.spacallist = spacallist;
    this.startPlay = startPlay;
    this.sysTime = sysTime;
    this.time = time;
    this.title = title;
    this.topContainer = topContainer;
    this.topline = topline;
    this.userRootId = userRootId;
  }

  /**
   * Returns the very view passed to bind, so after inflate with attachToParent true it is the view
   * already added to parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no container to
   * produce layout params from, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static VideoPlayerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return parent instead of
    // the new root and bind would search the wrong view, while passing parent still lets the
    // root's layout_ attributes yield matching layout params.
    View root = inflater.inflate(R.layout.video_player_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root rather than on parent, so the search covers only this layout's own
    // views even when parent holds other children.
    return bind(root);
  }

  /**
   * Takes an already inflated view, so a caller that inflates the layout by other means can call
   * this directly instead of inflate.
   */
  @NonNull
  public static VideoPlayerItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block is a single exit for failures: every break jumps past the return to the
    // error code below, carrying the id last assigned.
    missingId: {
      // id is set before each lookup so that it still holds the failing id after a break; for
      // example, if back is found but bottom_root_id is not, id equals R.id.bottom_root_id and
      // that name is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_root_id;
      LinearLayout bottomRootId = ViewBindings.findChildViewById(rootView, id);
      if (bottomRootId == null) {
        break missingId;
      }

      id = R.id.change_hsp_click_id;
      ImageView changeHspClickId = ViewBindings.findChildViewById(rootView, id);
      if (changeHspClickId == null) {
        break missingId;
      }

      id = R.id.click_detail;
      RoundTextView clickDetail = ViewBindings.findChildViewById(rootView, id);
      if (clickDetail == null) {
        break missingId;
      }

      id = R.id.detail_circle_root_id;
      LinearLayout detailCircleRootId = ViewBindings.findChildViewById(rootView, id);
      if (detailCircleRootId == null) {
        break missingId;
      }

      id = R.id.detail_circle_txt_id;
      CustormListTextTitle detailCircleTxtId = ViewBindings.findChildViewById(rootView, id);
      if (detailCircleTxtId == null) {
        break missingId;
      }

      id = R.id.errorUrl;
      CustormListTextTitle errorUrl = ViewBindings.findChildViewById(rootView, id);
      if (errorUrl == null) {
        break missingId;
      }

      id = R.id.freely_user_v_id;
      ImageView freelyUserVId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVId == null) {
        break missingId;
      }

      // findChildViewById is generic and infers its return type from this variable, so a view with
      // this id of another class fails with ClassCastException at this assignment rather than
      // being reported as missing.
      id = R.id.groupid1;
      CustomConstraintGroup groupid1 = ViewBindings.findChildViewById(rootView, id);
      if (groupid1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_view_pager_add_id;
      ImageView itemViewPagerAddId = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPagerAddId == null) {
        break missingId;
      }

      id = R.id.item_view_pager_user_id;
      RoundedImageView itemViewPagerUserId = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPagerUserId == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.loading;
      LineProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several children are missing only the first in this
      // order is reported; supplying it may reveal the next missing one on the following run.
      id = R.id.play_item_title_id;
      EllipsizeTextView playItemTitleId = ViewBindings.findChildViewById(rootView, id);
      if (playItemTitleId == null) {
        break missingId;
      }

      id = R.id.play_item_user_name_id;
      CustormListTextTitle playItemUserNameId = ViewBindings.findChildViewById(rootView, id);
      if (playItemUserNameId == null) {
        break missingId;
      }

      id = R.id.play_like_click_comment_root_id;
      LinearLayout playLikeClickCommentRootId = ViewBindings.findChildViewById(rootView, id);
      if (playLikeClickCommentRootId == null) {
        break missingId;
      }

      id = R.id.play_like_click_comment_txt_id;
      CustormListTextTitle playLikeClickCommentTxtId = ViewBindings.findChildViewById(rootView, id);
      if (playLikeClickCommentTxtId == null) {
        break missingId;
      }

      id = R.id.play_like_click_img_id;
      ImageView playLikeClickImgId = ViewBindings.findChildViewById(rootView, id);
      if (playLikeClickImgId == null) {
        break missingId;
      }

      id = R.id.play_like_click_like_num_txt_id;
      CustormListTextTitle playLikeClickLikeNumTxtId = ViewBindings.findChildViewById(rootView, id);
      if (playLikeClickLikeNumTxtId == null) {
        break missingId;
      }

      id = R.id.play_like_click_root_id;
      LinearLayout playLikeClickRootId = ViewBindings.findChildViewById(rootView, id);
      if (playLikeClickRootId == null) {
        break missingId;
      }

      id = R.id.play_like_click_shared_num_root_id;
      LinearLayout playLikeClickSharedNumRootId = ViewBindings.findChildViewById(rootView, id);
      if (playLikeClickSharedNumRootId == null) {
        break missingId;
      }

      id = R.id.play_like_click_txt_id;
      CustormListTextTitle playLikeClickTxtId = ViewBindings.findChildViewById(rootView, id);
      if (playLikeClickTxtId == null) {
        break missingId;
      }

      id = R.id.play_thumn;
      ImageView playThumn = ViewBindings.findChildViewById(rootView, id);
      if (playThumn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      NiftySlider seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.spacallist;
      EllipsizeTextView spacallist = ViewBindings.findChildViewById(rootView, id);
      if (spacallist == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.sys_time;
      RoundTextView sysTime = ViewBindings.findChildViewById(rootView, id);
      if (sysTime == null) {
        break missingId;
      }

      id = R.id.time;
      CustormTextTitle time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topline;
      Barrier topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.user_root_id;
      RelativeLayout userRootId = ViewBindings.findChildViewById(rootView, id);
      if (userRootId == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the cast throws ClassCastException instead of
      // the NullPointerException below if the layout's root is not a ConstraintLayout.
      return new VideoPlayerItemLayoutBinding((ConstraintLayout) rootView, back, bottomRootId,
          changeHspClickId, clickDetail, detailCircleRootId, detailCircleTxtId, errorUrl,
          freelyUserVId, groupid1, guideline, itemViewPagerAddId, itemViewPagerUserId, ivBattery,
          loading, playItemTitleId, playItemUserNameId, playLikeClickCommentRootId,
          playLikeClickCommentTxtId, playLikeClickImgId, playLikeClickLikeNumTxtId,
          playLikeClickRootId, playLikeClickSharedNumRootId, playLikeClickTxtId, playThumn, seekBar,
          spacallist, startPlay, sysTime, time, title, topContainer, topline, userRootId);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message, and throws Resources.NotFoundException if the id is not in the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because a @NonNull field would otherwise be null; the
    // message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
