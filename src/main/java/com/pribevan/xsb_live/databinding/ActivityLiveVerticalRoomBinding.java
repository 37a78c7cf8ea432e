/*
 * Holds direct references to the views of the vertical live room layout, each found once by ID so
 * callers need no later lookups. inflate builds the view tree from
 * R.layout.activity_live_vertical_room and passes its root to bind. bind can also be called on a
 * tree that was inflated elsewhere. bind requires every listed child to be present: it looks them
 * up in a fixed order and throws a NullPointerException naming the first ID it cannot find. The
 * three included sub-layouts are each wrapped in their own binding class by passing the include's
 * root view to that class's bind.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.bannerview.BannerViewPager;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_live.R;
import com.pribevan.xsb_live.widget.InputView;
import com.pribevan.xsb_live.widget.likeView.LiveLikeView;

public final class ActivityLiveVerticalRoomBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the tree's root to ConstraintLayout, so a
   * layout with a different root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierVideoImg;

  @NonNull
  public final ImageView bmHistory;

  @NonNull
  public final ImageView bmLike;

  @NonNull
  public final ImageView bmShare;

  @NonNull
  public final ImageView bmShoping;

  @NonNull
  public final FrameLayout flCountdown;

  /**
   * Nested binding for the included countdown layout. The include's own children are reached
   * through this object, because bind stores the wrapper and not the include's root view.
   */
  @NonNull
  public final ActivityLiveRoomCountdownViewBinding includeCountdown;

  /**
   * Like includeCountdown, this holds a binding object for an included layout rather than a view.
   */
  @NonNull
  public final ActivityLiveRoomTabViewBinding includeTabView;

  @NonNull
  public final ActivityLiveRoomTopViewBinding includeTop;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageFilterView liveBg;

  @NonNull
  public final RoundTextView liveState;

  @NonNull
  public final LiveLikeView liveView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * right1, right2 and right3 are three separate banner pagers, each required and looked up by its
   * own ID.
   */
  @NonNull
  public final BannerViewPager right1;

  @NonNull
  public final BannerViewPager right2;

  @NonNull
  public final BannerViewPager right3;

  @NonNull
  public final InputView sendMsg;

  /**
   * The Space views are bound as required fields too, so removing any of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space6;

  @NonNull
  public final ImageView spaceFull;

  @NonNull
  public final RoundTextView summaryState;

  @NonNull
  public final RoundTextView tvLikeCount;

  @NonNull
  public final RoundTextView tvShareCount;

  @NonNull
  public final ImageView verticalCover;

  /**
   * The normal player and the full-screen player are two distinct views with separate IDs; both
   * must exist for bind to succeed.
   */
  @NonNull
  public final VideoPlayerView videoPlayer;

  @NonNull
  public final VideoPlayerView videoPlayerFull;

  @NonNull
  public final RoundTextView welcomeView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling this.
   */
  private ActivityLiveVerticalRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierVideoImg, @NonNull ImageView bmHistory, @NonNull ImageView bmLike,
      @NonNull ImageView bmShare, @NonNull ImageView bmShoping, @NonNull FrameLayout flCountdown,
      @NonNull ActivityLiveRoomCountdownViewBinding includeCountdown,
      @NonNull ActivityLiveRoomTabViewBinding includeTabView,
      @NonNull ActivityLiveRoomTopViewBinding includeTop, @NonNull ImageView ivCoverImg,
      @NonNull ImageView ivFullScreen, @NonNull ImageFilterView liveBg,
      @NonNull RoundTextView liveState, @NonNull LiveLikeView liveView,
      @NonNull LoadingView loadingView, @NonNull BannerViewPager right1,
      @NonNull BannerViewPager right2, @NonNull BannerViewPager right3,
      @NonNull InputView sendMsg, @NonNull Space space3, @NonNull Space space4,
      @NonNull Space space5, @NonNull Space space6, @NonNull ImageView spaceFull,
      @NonNull RoundTextView summaryState, @NonNull RoundTextView tvLikeCount,
      @NonNull RoundTextView tvShareCount, @NonNull ImageView verticalCover,
      @NonNull VideoPlayerView videoPlayer, @NonNull VideoPlayerView videoPlayerFull,
      @NonNull RoundTextView welcomeView) {
    this.rootView = rootView;
    this.barrierVideoImg = barrierVideoImg;
    this.bmHistory = bmHistory;
    this.bmLike = bmLike;
    this.bmShare = bmShare;
    this.bmShoping = bmShoping;
    this.flCountdown = flCountdown;
    this.includeCountdown = includeCountdown;
    this.includeTabView = includeTabView;
    this.includeTop = includeTop;
    this.ivCoverImg = ivCoverImg;
    this.ivFullScreen = ivFullScreen;
    this.liveBg = liveBg;
    this.liveState = liveState;
    this.liveView = liveView;
    this.loadingView = loadingView;
    this.right1 = right1;
    this.right2 = right2;
    this.right3 = right3;
    this.sendMsg = sendMsg;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.space6 = space6;
    this.spaceFull = spaceFull;
    this.summaryState = summaryState;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.verticalCover = verticalCover;
    this.videoPlayer = videoPlayer;
    this.videoPlayerFull = videoPlayerFull;
    this.welcomeView = welcomeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind; this is the view to hand to setContentView or
    // to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityLiveVerticalRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVerticalRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root manually afterwards. The parent
    // is still passed so the root's layout parameters can be built for that container.
    View root = inflater.inflate(R.layout.activity_live_vertical_room, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this addView call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind throws if any required view is missing, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVerticalRoomBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labelled block past the return and reaches the throw
    // below. The return is reached only when all 31 lookups succeed.
    missingId: {
      id = R.id.barrierVideoImg;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type at this assignment, so a view of the wrong class causes a ClassCastException rather
      // than the missing-ID error.
      Barrier barrierVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (barrierVideoImg == null) {
        break missingId;
      }

      id = R.id.bm_history;
      ImageView bmHistory = ViewBindings.findChildViewById(rootView, id);
      if (bmHistory == null) {
        break missingId;
      }

      id = R.id.bm_like;
      ImageView bmLike = ViewBindings.findChildViewById(rootView, id);
      if (bmLike == null) {
        break missingId;
      }

      id = R.id.bm_share;
      ImageView bmShare = ViewBindings.findChildViewById(rootView, id);
      if (bmShare == null) {
        break missingId;
      }

      id = R.id.bm_shoping;
      ImageView bmShoping = ViewBindings.findChildViewById(rootView, id);
      if (bmShoping == null) {
        break missingId;
      }

      id = R.id.flCountdown;
      FrameLayout flCountdown = ViewBindings.findChildViewById(rootView, id);
      if (flCountdown == null) {
        break missingId;
      }

      id = R.id.includeCountdown;
      // The include is first fetched as a plain View, so its null check happens before it is
      // wrapped.
      View includeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (includeCountdown == null) {
        break missingId;
      }
      // The include's own children are looked up by the nested binding class, relative to the
      // include's root view rather than this layout's root.
      ActivityLiveRoomCountdownViewBinding binding_includeCountdown = ActivityLiveRoomCountdownViewBinding.bind(includeCountdown);

      id = R.id.includeTabView;
      View includeTabView = ViewBindings.findChildViewById(rootView, id);
      if (includeTabView == null) {
        break missingId;
      }
      ActivityLiveRoomTabViewBinding binding_includeTabView = ActivityLiveRoomTabViewBinding.bind(includeTabView);

      id = R.id.includeTop;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      ActivityLiveRoomTopViewBinding binding_includeTop = ActivityLiveRoomTopViewBinding.bind(includeTop);

      id = R.id.ivCoverImg;
      ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.liveBg;
      ImageFilterView liveBg = ViewBindings.findChildViewById(rootView, id);
      if (liveBg == null) {
        break missingId;
      }

      id = R.id.liveState;
      RoundTextView liveState = ViewBindings.findChildViewById(rootView, id);
      if (liveState == null) {
        break missingId;
      }

      id = R.id.liveView;
      LiveLikeView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.right1;
      BannerViewPager right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right2;
      BannerViewPager right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right3;
      BannerViewPager right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.sendMsg;
      InputView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      // Four Space views follow, each checked in the same way; a missing one stops the chain at
      // that ID.
      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.space6;
      Space space6 = ViewBindings.findChildViewById(rootView, id);
      if (space6 == null) {
        break missingId;
      }

      id = R.id.spaceFull;
      ImageView spaceFull = ViewBindings.findChildViewById(rootView, id);
      if (spaceFull == null) {
        break missingId;
      }

      id = R.id.summaryState;
      RoundTextView summaryState = ViewBindings.findChildViewById(rootView, id);
      if (summaryState == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      RoundTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      RoundTextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.verticalCover;
      ImageView verticalCover = ViewBindings.findChildViewById(rootView, id);
      if (verticalCover == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoPlayerFull;
      VideoPlayerView videoPlayerFull = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerFull == null) {
        break missingId;
      }

      id = R.id.welcomeView;
      RoundTextView welcomeView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeView == null) {
        break missingId;
      }

      // Argument order must match the private constructor exactly, because adjacent parameters
      // share types and a swap would still compile.
      return new ActivityLiveVerticalRoomBinding((ConstraintLayout) rootView, barrierVideoImg,
          bmHistory, bmLike, bmShare, bmShoping, flCountdown, binding_includeCountdown,
          binding_includeTabView, binding_includeTop, ivCoverImg, ivFullScreen, liveBg, liveState,
          liveView, loadingView, right1, right2, right3, sendMsg, space3, space4, space5, space6,
          spaceFull, summaryState, tvLikeCount, tvShareCount, verticalCover, videoPlayer,
          videoPlayerFull, welcomeView);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so a missing loadingView gives a message ending in id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding that holds a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
