/*
 * Holds typed references to the views of the fragment_forum_video_detail layout, so callers look
 * each one up only once. inflate builds the tree and hands its root to bind. bind resolves the ids
 * in a fixed order, wraps two included sub-layouts in their own binding classes, and passes the
 * results to the private constructor. If any id is absent, bind stops at that id and throws a
 * NullPointerException that names it, so a returned instance has every field set. All fields are
 * final and never change after construction.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.widget.ForumCommentNewHotTitle;
import com.tormenix.xsb_richEditText.widget.ForumVideoDetailMessageView;
import com.tormenix.xsb_richEditText.widget.MyLinearLayout;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.view.tablayout.ViewPagerTabLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated FrameLayout
 * through getRoot.
 */
public final class FragmentForumVideoDetailBinding implements ViewBinding {
  /**
   * Root of the tree. It is private and exposed only through getRoot, and is typed FrameLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImgTextLayout civCollection;

  @NonNull
  public final ImgTextLayout civShare;

  @NonNull
  public final ConstraintLayout clVideoParent;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flCountdown;

  @NonNull
  public final ForumCommentNewHotTitle forumNewHotTitle;

  /**
   * This holds a binding for an included layout, not a view. bind builds it from the view carrying
   * this id, and that layout's inner views are reached through this object.
   */
  @NonNull
  public final ForumLayoutVideoBottomCommentExtraBinding forumVideoBottom;

  @NonNull
  public final ForumVideoDetailMessageView fvmMessage;

  @NonNull
  public final ImageView imgTopicIcon;

  @NonNull
  public final ImgTextLayout itlComment;

  @NonNull
  public final ImgTextLayout itlZan;

  @NonNull
  public final ImageView ivSliding;

  @NonNull
  public final MyLinearLayout llBottomComment;

  @NonNull
  public final LinearLayout llSubjectName;

  @NonNull
  public final LinearLayout llZanPingLunShare;

  @NonNull
  public final RoundTextView rtvAuditStatus;

  @NonNull
  public final RoundTextView rtvLocation;

  @NonNull
  public final RoundTextView rtvSubjectName;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final NestedScrollView videoCommentTabScrollView;

  @NonNull
  public final ConstraintLayout videoContent;

  /**
   * Like forumVideoBottom, this is a nested binding for an included layout rather than the raw
   * view.
   */
  @NonNull
  public final LayoutVideoErrorBinding videoError;

  /**
   * It is typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View viewTextOpenMoreBg;

  @NonNull
  public final ViewPager vpCommentZan;

  @NonNull
  public final VideoPlayerView vpVideo;

  @NonNull
  public final View vrLayout;

  @NonNull
  public final ViewPagerTabLayout vtlVTab;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. The argument order matches the lookup order in bind, with the root first.
   */
  private FragmentForumVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImgTextLayout civCollection, @NonNull ImgTextLayout civShare,
      @NonNull ConstraintLayout clVideoParent, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout flCountdown, @NonNull ForumCommentNewHotTitle forumNewHotTitle,
      @NonNull ForumLayoutVideoBottomCommentExtraBinding forumVideoBottom,
      @NonNull ForumVideoDetailMessageView fvmMessage, @NonNull ImageView imgTopicIcon,
      @NonNull ImgTextLayout itlComment, @NonNull ImgTextLayout itlZan,
      @NonNull ImageView ivSliding, @NonNull MyLinearLayout llBottomComment,
      @NonNull LinearLayout llSubjectName, @NonNull LinearLayout llZanPingLunShare,
      @NonNull RoundTextView rtvAuditStatus, @NonNull RoundTextView rtvLocation,
      @NonNull RoundTextView rtvSubjectName, @NonNull RoundTextView tvTime,
      @NonNull NestedScrollView videoCommentTabScrollView, @NonNull ConstraintLayout videoContent,
      @NonNull LayoutVideoErrorBinding videoError, @NonNull View viewTextOpenMoreBg,
      @NonNull ViewPager vpCommentZan, @NonNull VideoPlayerView vpVideo, @NonNull View vrLayout,
      @NonNull ViewPagerTabLayout vtlVTab) {
    this.rootView = rootView;
    this.civCollection = civCollection;
    this.civShare = civShare;
    this.clVideoParent = clVideoParent;
    this.coordinator = coordinator;
    this.flCountdown = flCountdown;
    this.forumNewHotTitle = forumNewHotTitle;
    this.forumVideoBottom = forumVideoBottom;
    this.fvmMessage = fvmMessage;
    this.imgTopicIcon = imgTopicIcon;
    this.itlComment = itlComment;
    this.itlZan = itlZan;
    this.ivSliding = ivSliding;
    this.llBottomComment = llBottomComment;
    this.llSubjectName = llSubjectName;
    this.llZanPingLunShare = llZanPingLunShare;
    this.rtvAuditStatus = rtvAuditStatus;
    this.rtvLocation = rtvLocation;
    this.rtvSubjectName = rtvSubjectName;
    this.tvTime = tvTime;
    this.videoCommentTabScrollView = videoCommentTabScrollView;
    this.videoContent = videoContent;
    this.videoError = videoError;
    this.viewTextOpenMoreBg = viewTextOpenMoreBg;
    this.vpCommentZan = vpCommentZan;
    this.vpVideo = vpVideo;
    this.vrLayout = vrLayout;
    this.vtlVTab = vtlVTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, not a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentForumVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and attached by hand below. This makes
    // the inflater return the layout's own root rather than the parent, while parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_forum_video_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids, not only one from inflate. The root itself must
   * be a FrameLayout, or the final cast throws ClassCastException, and that happens only after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentForumVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // This labeled block is the single exit for failures. Each failed lookup breaks out while id
    // still holds that view's id, so the code after the block reports exactly the first missing
    // view in this order, and later ids are never checked.
    missingId: {
      id = R.id.civCollection;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // an id placed on the root would not be found here.
      ImgTextLayout civCollection = ViewBindings.findChildViewById(rootView, id);
      if (civCollection == null) {
        break missingId;
      }

      id = R.id.civShare;
      ImgTextLayout civShare = ViewBindings.findChildViewById(rootView, id);
      if (civShare == null) {
        break missingId;
      }

      id = R.id.clVideoParent;
      ConstraintLayout clVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (clVideoParent == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.flCountdown;
      FrameLayout flCountdown = ViewBindings.findChildViewById(rootView, id);
      if (flCountdown == null) {
        break missingId;
      }

      id = R.id.forumNewHotTitle;
      ForumCommentNewHotTitle forumNewHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (forumNewHotTitle == null) {
        break missingId;
      }

      id = R.id.forumVideoBottom;
      View forumVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (forumVideoBottom == null) {
        break missingId;
      }
      // This is reached only once the included view exists. The nested bind then resolves that
      // layout's own ids, and anything it throws propagates directly instead of passing through
      // the missingId reporting below.
      ForumLayoutVideoBottomCommentExtraBinding forumVideoBottomBinding = ForumLayoutVideoBottomCommentExtraBinding.bind(forumVideoBottom);

      id = R.id.fvmMessage;
      ForumVideoDetailMessageView fvmMessage = ViewBindings.findChildViewById(rootView, id);
      if (fvmMessage == null) {
        break missingId;
      }

      id = R.id.imgTopicIcon;
      ImageView imgTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTopicIcon == null) {
        break missingId;
      }

      id = R.id.itlComment;
      ImgTextLayout itlComment = ViewBindings.findChildViewById(rootView, id);
      if (itlComment == null) {
        break missingId;
      }

      id = R.id.itlZan;
      ImgTextLayout itlZan = ViewBindings.findChildViewById(rootView, id);
      if (itlZan == null) {
        break missingId;
      }

      id = R.id.ivSliding;
      ImageView ivSliding = ViewBindings.findChildViewById(rootView, id);
      if (ivSliding == null) {
        break missingId;
      }

      id = R.id.llBottomComment;
      MyLinearLayout llBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomComment == null) {
        break missingId;
      }

      id = R.id.llSubjectName;
      LinearLayout llSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectName == null) {
        break missingId;
      }

      id = R.id.llZanPingLunShare;
      LinearLayout llZanPingLunShare = ViewBindings.findChildViewById(rootView, id);
      if (llZanPingLunShare == null) {
        break missingId;
      }

      id = R.id.rtvAuditStatus;
      RoundTextView rtvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvAuditStatus == null) {
        break missingId;
      }

      id = R.id.rtvLocation;
      RoundTextView rtvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rtvLocation == null) {
        break missingId;
      }

      id = R.id.rtvSubjectName;
      RoundTextView rtvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoCommentTabScrollView;
      NestedScrollView videoCommentTabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentTabScrollView == null) {
        break missingId;
      }

      id = R.id.videoContent;
      ConstraintLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.videoError;
      View videoError = ViewBindings.findChildViewById(rootView, id);
      if (videoError == null) {
        break missingId;
      }
      // Same pattern as forumVideoBottom: first the presence of the include's own id is checked,
      // then its contents are bound by its own binding class.
      LayoutVideoErrorBinding videoErrorBinding = LayoutVideoErrorBinding.bind(videoError);

      id = R.id.viewTextOpenMoreBg;
      View viewTextOpenMoreBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTextOpenMoreBg == null) {
        break missingId;
      }

      id = R.id.vpCommentZan;
      ViewPager vpCommentZan = ViewBindings.findChildViewById(rootView, id);
      if (vpCommentZan == null) {
        break missingId;
      }

      id = R.id.vpVideo;
      VideoPlayerView vpVideo = ViewBindings.findChildViewById(rootView, id);
      if (vpVideo == null) {
        break missingId;
      }

      id = R.id.vrLayout;
      View vrLayout = ViewBindings.findChildViewById(rootView, id);
      if (vrLayout == null) {
        break missingId;
      }

      id = R.id.vtlVTab;
      ViewPagerTabLayout vtlVTab = ViewBindings.findChildViewById(rootView, id);
      if (vtlVTab == null) {
        break missingId;
      }

      // Reached only after all 27 lookups have succeeded, so no argument here is null.
      return new FragmentForumVideoDetailBinding((FrameLayout) rootView, civCollection, civShare,
          clVideoParent, coordinator, flCountdown, forumNewHotTitle, forumVideoBottomBinding,
          fvmMessage, imgTopicIcon, itlComment, itlZan, ivSliding, llBottomComment, llSubjectName,
          llZanPingLunShare, rtvAuditStatus, rtvLocation, rtvSubjectName, tvTime,
          videoCommentTabScrollView, videoContent, videoErrorBinding, viewTextOpenMoreBg,
          vpCommentZan, vpVideo, vrLayout, vtlVTab);
    }
    // Turns the numeric id into its resource name of the form package:id/entry. For example, a
    // missing civShare produces a message ending in ":id/civShare" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. A mismatch between the layout and this class always ends in
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
