/*
 * Wraps the inflated act_headline_number_news_detail_layout tree and holds a typed, non-null
 * reference to each view the binding needs, so callers reach views through fields instead of
 * repeated findViewById calls. Control enters through one of the inflate overloads, which create
 * the view tree and pass it to bind, or through bind directly when the tree already exists. bind
 * resolves the ids one after another and calls the private constructor only after every lookup has
 * succeeded. If any lookup fails, no instance is built and the exception names the first missing
 * id. The object keeps no other state, and getRoot returns the outer RelativeLayout.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.gridimageview.NineGridView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;

import me.jingbin.library.ByRecyclerView;

public final class ActHeadlineNumberNewsDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor to the view bind found under
   * the matching layout id; bind refuses to build the object while any of them is null, so callers
   * need no null checks.
   */
  @NonNull
  public final BaseWebView appIncludeWebviewId;

  @NonNull
  public final RoundedImageView commentUserFaceId1;

  @NonNull
  public final RelativeLayout commentUserFaceIdRoot;

  @NonNull
  public final LinearLayout detailCircleRootId;

  @NonNull
  public final CustormListTextTitle detailCircleTxtId;

  @NonNull
  public final ByRecyclerView detailRecycleId;

  @NonNull
  public final ImageView followAddImgId;

  @NonNull
  public final ImageView freelyUserVId1;

  @NonNull
  public final NineGridView gridviewId;

  @NonNull
  public final LinearLayout headlineCommentRootId;

  @NonNull
  public final LinearLayout headlineGzRootTxtId;

  @NonNull
  public final RoundTextView headlineGzTitleId;

  @NonNull
  public final RoundTextView headlineGzTxtId;

  @NonNull
  public final VideoPlayerView headlineVedioDetailVideo;

  @NonNull
  public final RoundTextView headlingDetailTthNameId;

  @NonNull
  public final RoundTextView headlingGzTimeId;

  @NonNull
  public final RelativeLayout newsDetailTopHeadlineRootId;

  @NonNull
  public final CustormTextTitle newsDetailTthTitleId;

  @NonNull
  public final LinearLayout scRootId;

  @NonNull
  public final RoundTextView scTxtId;

  @NonNull
  public final ConsecutiveScrollerLayout scrollRootId;

  @NonNull
  public final NestedScrollView scrollviewId;

  @NonNull
  public final Space space1;

  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final RelativeLayout viewHolder;

  @NonNull
  public final CustormListTextTitle wttTxtId;

  /**
   * Takes the views in the same order bind collects them and only stores references, with no
   * checking of its own, so it relies on bind having rejected nulls first; being private, it is
   * reached only through bind.
   */
  private ActHeadlineNumberNewsDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseWebView appIncludeWebviewId, @NonNull RoundedImageView commentUserFaceId1,
      @NonNull RelativeLayout commentUserFaceIdRoot, @NonNull LinearLayout detailCircleRootId,
      @NonNull CustormListTextTitle detailCircleTxtId, @NonNull ByRecyclerView detailRecycleId,
      @NonNull ImageView followAddImgId, @NonNull ImageView freelyUserVId1,
      @NonNull NineGridView gridviewId, @NonNull LinearLayout headlineCommentRootId,
      @NonNull LinearLayout headlineGzRootTxtId, @NonNull RoundTextView headlineGzTitleId,
      @NonNull RoundTextView headlineGzTxtId, @NonNull VideoPlayerView headlineVedioDetailVideo,
      @NonNull RoundTextView headlingDetailTthNameId, @NonNull RoundTextView headlingGzTimeId,
      @NonNull RelativeLayout newsDetailTopHeadlineRootId,
      @NonNull CustormTextTitle newsDetailTthTitleId, @NonNull LinearLayout scRootId,
      @NonNull RoundTextView scTxtId, @NonNull ConsecutiveScrollerLayout scrollRootId,
      @NonNull NestedScrollView scrollviewId, @NonNull Space space1,
      @NonNull FrameLayout videoFullView, @NonNull RelativeLayout viewHolder,
      @NonNull CustormListTextTitle wttTxtId) {
    this.rootView = rootView;
    this.appIncludeWebviewId = appIncludeWebviewId;
    this.commentUserFaceId1 = commentUserFaceId1;
    this.commentUserFaceIdRoot = commentUserFaceIdRoot;
    this.detailCircleRootId = detailCircleRootId;
    this.detailCircleTxtId = detailCircleTxtId;
    this.detailRecycleId = detailRecycleId;
    this.followAddImgId = followAddImgId;
    this.freelyUserVId1 = freelyUserVId1;
    this.gridviewId = gridviewId;
    this.headlineCommentRootId = headlineCommentRootId;
    this.headlineGzRootTxtId = headlineGzRootTxtId;
    this.headlineGzTitleId = headlineGzTitleId;
    this.headlineGzTxtId = headlineGzTxtId;
    this.headlineVedioDetailVideo = headlineVedioDetailVideo;
    this.headlingDetailTthNameId = headlingDetailTthNameId;
    this.headlingGzTimeId = headlingGzTimeId;
    this.newsDetailTopHeadlineRootId = newsDetailTopHeadlineRootId;
    this.newsDetailTthTitleId = newsDetailTthTitleId;
    this.scRootId = scRootId;
    this.scTxtId = scTxtId;
    this.scrollRootId = scrollRootId;
    this.scrollviewId = scrollviewId;
    this.space1 = space1;
    this.videoFullView = videoFullView;
    this.viewHolder = viewHolder;
    this.wttTxtId = wttTxtId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ActHeadlineNumberNewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeadlineNumberNewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent; parent is passed only so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.act_headline_number_news_detail_layout, parent, false);
    // Attaching is done by hand afterwards, so a true attachToParent needs a non-null parent, or
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks that every required id is present in the fresh tree.
    return bind(root);
  }

  @NonNull
  public static ActHeadlineNumberNewsDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below sets id before searching, so when a break leaves this labeled block, id
    // still holds the id that failed; if comment_user_face_id1 is absent, for example, id was last
    // set at the second lookup and the message names that id. Lookups stop at the first miss, so
    // only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.app_include_webview_id;
      // findChildViewById returns null when no view below rootView has this id; if the view found
      // is of a different class, the assignment to the typed local throws ClassCastException
      // instead.
      BaseWebView appIncludeWebviewId = ViewBindings.findChildViewById(rootView, id);
      if (appIncludeWebviewId == null) {
        break missingId;
      }

      id = R.id.comment_user_face_id1;
      RoundedImageView commentUserFaceId1 = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceId1 == null) {
        break missingId;
      }

      id = R.id.comment_user_face_id_root;
      RelativeLayout commentUserFaceIdRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceIdRoot == null) {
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

      id = R.id.detail_recycle_id;
      ByRecyclerView detailRecycleId = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycleId == null) {
        break missingId;
      }

      id = R.id.follow_add_img_id;
      ImageView followAddImgId = ViewBindings.findChildViewById(rootView, id);
      if (followAddImgId == null) {
        break missingId;
      }

      id = R.id.freely_user_v_id1;
      ImageView freelyUserVId1 = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVId1 == null) {
        break missingId;
      }

      id = R.id.gridview_id;
      NineGridView gridviewId = ViewBindings.findChildViewById(rootView, id);
      if (gridviewId == null) {
        break missingId;
      }

      id = R.id.headline_comment_root_id;
      LinearLayout headlineCommentRootId = ViewBindings.findChildViewById(rootView, id);
      if (headlineCommentRootId == null) {
        break missingId;
      }

      id = R.id.headline_gz_root_txt_id;
      LinearLayout headlineGzRootTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineGzRootTxtId == null) {
        break missingId;
      }

      id = R.id.headline_gz_title_id;
      RoundTextView headlineGzTitleId = ViewBindings.findChildViewById(rootView, id);
      if (headlineGzTitleId == null) {
        break missingId;
      }

      id = R.id.headline_gz_txt_id;
      RoundTextView headlineGzTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineGzTxtId == null) {
        break missingId;
      }

      id = R.id.headline_vedio_detail_video;
      VideoPlayerView headlineVedioDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (headlineVedioDetailVideo == null) {
        break missingId;
      }

      id = R.id.headling_detail_tth_name_id;
      RoundTextView headlingDetailTthNameId = ViewBindings.findChildViewById(rootView, id);
      if (headlingDetailTthNameId == null) {
        break missingId;
      }

      id = R.id.headling_gz_time_id;
      RoundTextView headlingGzTimeId = ViewBindings.findChildViewById(rootView, id);
      if (headlingGzTimeId == null) {
        break missingId;
      }

      id = R.id.news_detail_top_headline_root_id;
      RelativeLayout newsDetailTopHeadlineRootId = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTopHeadlineRootId == null) {
        break missingId;
      }

      id = R.id.news_detail_tth_title_id;
      CustormTextTitle newsDetailTthTitleId = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailTthTitleId == null) {
        break missingId;
      }

      id = R.id.sc_root_id;
      LinearLayout scRootId = ViewBindings.findChildViewById(rootView, id);
      if (scRootId == null) {
        break missingId;
      }

      id = R.id.sc_txt_id;
      RoundTextView scTxtId = ViewBindings.findChildViewById(rootView, id);
      if (scTxtId == null) {
        break missingId;
      }

      id = R.id.scroll_root_id;
      ConsecutiveScrollerLayout scrollRootId = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootId == null) {
        break missingId;
      }

      id = R.id.scrollview_id;
      NestedScrollView scrollviewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewId == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.video_fullView;
      FrameLayout videoFullView = ViewBindings.findChildViewById(rootView, id);
      if (videoFullView == null) {
        break missingId;
      }

      id = R.id.view_holder;
      RelativeLayout viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.wtt_txt_id;
      CustormListTextTitle wttTxtId = ViewBindings.findChildViewById(rootView, id);
      if (wttTxtId == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast to RelativeLayout only here, so
      // a root of another type passes every id check and then fails with ClassCastException.
      return new ActHeadlineNumberNewsDetailLayoutBinding((RelativeLayout) rootView,
          appIncludeWebviewId, commentUserFaceId1, commentUserFaceIdRoot, detailCircleRootId,
          detailCircleTxtId, detailRecycleId, followAddImgId, freelyUserVId1, gridviewId,
          headlineCommentRootId, headlineGzRootTxtId, headlineGzTitleId, headlineGzTxtId,
          headlineVedioDetailVideo, headlingDetailTthNameId, headlingGzTimeId,
          newsDetailTopHeadlineRootId, newsDetailTthTitleId, scRootId, scTxtId, scrollRootId,
          scrollviewId, space1, videoFullView, viewHolder, wttTxtId);
    }
    // Turns the failing integer id back into its resource name, in the package:type/entry form, so
    // the message is readable; this local missingId is separate from the block label of the same
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind therefore see a NullPointerException when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
