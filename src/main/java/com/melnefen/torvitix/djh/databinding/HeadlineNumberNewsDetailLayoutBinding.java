/*
 * Binds the views of the headline_number_news_detail_layout resource to typed final fields, so
 * callers reach each child without repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or hands an already inflated root view
 * to bind directly. bind looks up 43 required child ids in a fixed order. Only when all are found
 * does it call the private constructor, which stores them along with the root. If any lookup
 * fails, no binding is made and a NullPointerException names the first missing id.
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

import com.app.ui.view.VoisePlayingIcon;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.melnefen.torvitix.attendance.view.AppToolbar;
import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.EmptyLayout;
import com.melnefen.torvitix.newsdetail.MyAppWebView;
import com.melnefen.torvitix.newsdetail.OrageDetailIjkVideoView;
import com.melnefen.torvitix.newsdetail.SuperRecyclerView;
import com.melnefen.torvitix.view.SkinImageView;
import com.melnefen.torvitix.view.gridimageview.NineGridView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;
import com.pribevan.view.LoadingView;
import com.pribevan.view.RoundTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, since the constructor is private. All fields are final, so they keep pointing at the
 * views found when the binding was made.
 */
public final class HeadlineNumberNewsDetailLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the passed root to
   * RelativeLayout, so the layout's root element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds one child found by its id under the root. The field name is the
   * id with underscores turned into camel case, e.g. app_include_webview_id becomes
   * appIncludeWebviewId. The declared type must match the view class used in the layout.
   */
  @NonNull
  public final MyAppWebView appIncludeWebviewId;

  @NonNull
  public final ImageView appTitleBack;

  @NonNull
  public final LinearLayout appTitleBackRoot;

  @NonNull
  public final RelativeLayout appTitleRootId;

  @NonNull
  public final RoundedImageView commentUserFaceId;

  /**
   * A separate id from commentUserFaceId: the trailing 1 is part of the resource name
   * comment_user_face_id1, so the two views are looked up and bound independently.
   */
  @NonNull
  public final RoundedImageView commentUserFaceId1;

  @NonNull
  public final RelativeLayout commentUserFaceIdRoot;

  @NonNull
  public final LinearLayout detailCircleRootId;

  @NonNull
  public final CustormListTextTitle detailCircleTxtId;

  @NonNull
  public final ImageView detailMoreClickId;

  @NonNull
  public final SuperRecyclerView detailRecycleId;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final SkinImageView errorLayoutImgId;

  @NonNull
  public final ImageView followAddImgId;

  @NonNull
  public final ImageView followDetailAddImgId;

  @NonNull
  public final ImageView freelyUserVId;

  @NonNull
  public final ImageView freelyUserVId1;

  @NonNull
  public final NineGridView gridviewId;

  @NonNull
  public final LinearLayout headlineCommentRootId;

  @NonNull
  public final LinearLayout headlineDetailGzRootTxtId;

  @NonNull
  public final LinearLayout headlineGzRootTxtId;

  @NonNull
  public final RoundTextView headlineGzTitleId;

  @NonNull
  public final RoundTextView headlineGzTxtId;

  @NonNull
  public final LinearLayout headlineGzTxtRootId;

  @NonNull
  public final RoundTextView headlineNickTitleId;

  @NonNull
  public final OrageDetailIjkVideoView headlineVedioDetailVideo;

  @NonNull
  public final RoundTextView headlingDetailTthNameId;

  @NonNull
  public final RoundTextView headlingGzTimeId;

  @NonNull
  public final LoadingView hnndlLoadingLv;

  @NonNull
  public final VoisePlayingIcon newsDetailReadMp3AnimId;

  @NonNull
  public final ImageView newsDetailReadMp3ClickId;

  @NonNull
  public final RelativeLayout newsDetailReadMp3RootClickId;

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
  public final AppToolbar toolbar;

  /**
   * Bound from the id video_fullView, whose mixed case carries over into the field name as
   * videoFullView.
   */
  @NonNull
  public final FrameLayout videoFullView;

  @NonNull
  public final RelativeLayout viewHolder;

  @NonNull
  public final CustormListTextTitle wttTxtId;

  private HeadlineNumberNewsDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MyAppWebView appIncludeWebviewId, @NonNull ImageView appTitleBack,
      @NonNull LinearLayout appTitleBackRoot, @NonNull RelativeLayout appTitleRootId,
      @NonNull RoundedImageView commentUserFaceId, @NonNull RoundedImageView commentUserFaceId1,
      @NonNull RelativeLayout commentUserFaceIdRoot, @NonNull LinearLayout detailCircleRootId,
      @NonNull CustormListTextTitle detailCircleTxtId, @NonNull ImageView detailMoreClickId,
      @NonNull SuperRecyclerView detailRecycleId, @NonNull EmptyLayout errorLayout,
      @NonNull SkinImageView errorLayoutImgId, @NonNull ImageView followAddImgId,
      @NonNull ImageView followDetailAddImgId, @NonNull ImageView freelyUserVId,
      @NonNull ImageView freelyUserVId1, @NonNull NineGridView gridviewId,
      @NonNull LinearLayout headlineCommentRootId, @NonNull LinearLayout headlineDetailGzRootTxtId,
      @NonNull LinearLayout headlineGzRootTxtId, @NonNull RoundTextView headlineGzTitleId,
      @NonNull RoundTextView headlineGzTxtId, @NonNull LinearLayout headlineGzTxtRootId,
      @NonNull RoundTextView headlineNickTitleId,
      @NonNull OrageDetailIjkVideoView headlineVedioDetailVideo,
      @NonNull RoundTextView headlingDetailTthNameId, @NonNull RoundTextView headlingGzTimeId,
      @NonNull LoadingView hnndlLoadingLv, @NonNull VoisePlayingIcon newsDetailReadMp3AnimId,
      @NonNull ImageView newsDetailReadMp3ClickId,
      @NonNull RelativeLayout newsDetailReadMp3RootClickId,
      @NonNull RelativeLayout newsDetailTopHeadlineRootId,
      @NonNull CustormTextTitle newsDetailTthTitleId, @NonNull LinearLayout scRootId,
      @NonNull RoundTextView scTxtId, @NonNull ConsecutiveScrollerLayout scrollRootId,
      @NonNull NestedScrollView scrollviewId, @NonNull Space space1, @NonNull AppToolbar toolbar,
      @NonNull FrameLayout videoFullView, @NonNull RelativeLayout viewHolder,
      @NonNull CustormListTextTitle wttTxtId) {
    // Argument order must match the call at the end of bind. Many parameters share a type (seven
    // ImageView and six RoundTextView ones), so a swap would still compile yet bind the wrong view
    // to a field.
    this.rootView = rootView;
    this.appIncludeWebviewId = appIncludeWebviewId;
    this.appTitleBack = appTitleBack;
    this.appTitleBackRoot = appTitleBackRoot;
    this.appTitleRootId = appTitleRootId;
    this.commentUserFaceId = commentUserFaceId;
    this.commentUserFaceId1 = commentUserFaceId1;
    this.commentUserFaceIdRoot = commentUserFaceIdRoot;
    this.detailCircleRootId = detailCircleRootId;
    this.detailCircleTxtId = detailCircleTxtId;
    this.detailMoreClickId = detailMoreClickId;
    this.detailRecycleId = detailRecycleId;
    this.errorLayout = errorLayout;
    this.errorLayoutImgId = errorLayoutImgId;
    this.followAddImgId = followAddImgId;
    this.followDetailAddImgId = followDetailAddImgId;
    this.freelyUserVId = freelyUserVId;
    this.freelyUserVId1 = freelyUserVId1;
    this.gridviewId = gridviewId;
    this.headlineCommentRootId = headlineCommentRootId;
    this.headlineDetailGzRootTxtId = headlineDetailGzRootTxtId;
    this.headlineGzRootTxtId = headlineGzRootTxtId;
    this.headlineGzTitleId = headlineGzTitleId;
    this.headlineGzTxtId = headlineGzTxtId;
    this.headlineGzTxtRootId = headlineGzTxtRootId;
    this.headlineNickTitleId = headlineNickTitleId;
    this.headlineVedioDetailVideo = headlineVedioDetailVideo;
    this.headlingDetailTthNameId = headlingDetailTthNameId;
    this.headlingGzTimeId = headlingGzTimeId;
    this.hnndlLoadingLv = hnndlLoadingLv;
    this.newsDetailReadMp3AnimId = newsDetailReadMp3AnimId;
    this.newsDetailReadMp3ClickId = newsDetailReadMp3ClickId;
    this.newsDetailReadMp3RootClickId = newsDetailReadMp3RootClickId;
    this.newsDetailTopHeadlineRootId = newsDetailTopHeadlineRootId;
    this.newsDetailTthTitleId = newsDetailTthTitleId;
    this.scRootId = scRootId;
    this.scTxtId = scTxtId;
    this.scrollRootId = scrollRootId;
    this.scrollviewId = scrollviewId;
    this.space1 = space1;
    this.toolbar = toolbar;
    this.videoFullView = videoFullView;
    this.viewHolder = viewHolder;
    this.wttTxtId = wttTxtId;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast to use
   * the root as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object passed to bind, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. LayoutInflater builds LayoutParams from the root's
   * layout_ attributes only when a parent is given, so here the root gets none, and the caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static HeadlineNumberNewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView branch
    // entirely.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it directly with no check.
   */
  @NonNull
  public static HeadlineNumberNewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so the parent serves only to build the root's
    // LayoutParams. Attaching is then done by hand, which keeps the returned view the layout's own
    // root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.headline_number_news_detail_layout, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a lookup in bind then fails, the inflated view stays
      // attached to parent even though no binding is returned.
      parent.addView(root);
    }
    // Both inflate paths converge here, so they share one set of lookup rules and one failure
    // behaviour.
    return bind(root);
  }

  /**
   * Accepts any already inflated view. It inflates nothing and does not check which layout
   * rootView came from, only that each required id is found under it with the expected class.
   */
  @NonNull
  public static HeadlineNumberNewsDetailLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // The labeled block is a single exit for all 43 checks: any null lookup breaks out to the
    // throw, and only a complete pass reaches the return inside.
    missingId: {
      id = R.id.app_include_webview_id;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing has the id. Its generic result is cast to the declared type on
      // assignment, so a layout view of another class fails with ClassCastException rather than
      // reaching the null check.
      MyAppWebView appIncludeWebviewId = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the fixed order of the fields. When several ids are missing, the error
      // names the earliest: with both toolbar and wtt_txt_id absent, the message names toolbar.
      if (appIncludeWebviewId == null) {
        break missingId;
      }

      id = R.id.app_title_back;
      ImageView appTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBack == null) {
        break missingId;
      }

      id = R.id.app_title_back_root;
      LinearLayout appTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackRoot == null) {
        break missingId;
      }

      id = R.id.app_title_root_id;
      RelativeLayout appTitleRootId = ViewBindings.findChildViewById(rootView, id);
      if (appTitleRootId == null) {
        break missingId;
      }

      id = R.id.comment_user_face_id;
      RoundedImageView commentUserFaceId = ViewBindings.findChildViewById(rootView, id);
      if (commentUserFaceId == null) {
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

      id = R.id.detail_more_click_id;
      ImageView detailMoreClickId = ViewBindings.findChildViewById(rootView, id);
      if (detailMoreClickId == null) {
        break missingId;
      }

      id = R.id.detail_recycle_id;
      SuperRecyclerView detailRecycleId = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycleId == null) {
        break missingId;
      }

      // error_layout and error_layout_img_id are independent lookups. Finding one says nothing
      // about the other, and each must exist somewhere under the root.
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_layout_img_id;
      SkinImageView errorLayoutImgId = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutImgId == null) {
        break missingId;
      }

      id = R.id.follow_add_img_id;
      ImageView followAddImgId = ViewBindings.findChildViewById(rootView, id);
      if (followAddImgId == null) {
        break missingId;
      }

      id = R.id.follow_detail_add_img_id;
      ImageView followDetailAddImgId = ViewBindings.findChildViewById(rootView, id);
      if (followDetailAddImgId == null) {
        break missingId;
      }

      id = R.id.freely_user_v_id;
      ImageView freelyUserVId = ViewBindings.findChildViewById(rootView, id);
      if (freelyUserVId == null) {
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

      id = R.id.headline_detail_gz_root_txt_id;
      LinearLayout headlineDetailGzRootTxtId = ViewBindings.findChildViewById(rootView, id);
      if (headlineDetailGzRootTxtId == null) {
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

      id = R.id.headline_gz_txt_root_id;
      LinearLayout headlineGzTxtRootId = ViewBindings.findChildViewById(rootView, id);
      if (headlineGzTxtRootId == null) {
        break missingId;
      }

      id = R.id.headline_nick_title_id;
      RoundTextView headlineNickTitleId = ViewBindings.findChildViewById(rootView, id);
      if (headlineNickTitleId == null) {
        break missingId;
      }

      id = R.id.headline_vedio_detail_video;
      OrageDetailIjkVideoView headlineVedioDetailVideo = ViewBindings.findChildViewById(rootView, id);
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

      // If the layout defines an id twice, the first view found in the tree walk is the one bound,
      // and the other cannot be reached through this binding.
      id = R.id.hnndl_loading_lv;
      LoadingView hnndlLoadingLv = ViewBindings.findChildViewById(rootView, id);
      if (hnndlLoadingLv == null) {
        break missingId;
      }

      id = R.id.news_detail_read_mp3_anim_id;
      VoisePlayingIcon newsDetailReadMp3AnimId = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailReadMp3AnimId == null) {
        break missingId;
      }

      id = R.id.news_detail_read_mp3_click_id;
      ImageView newsDetailReadMp3ClickId = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailReadMp3ClickId == null) {
        break missingId;
      }

      id = R.id.news_detail_read_mp3_root_click_id;
      RelativeLayout newsDetailReadMp3RootClickId = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailReadMp3RootClickId == null) {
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

      // Even a Space, which draws nothing, is required: its absence aborts the bind the same way
      // as any other view.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Last of the 43 checks. Passing it means each local gathered above is non-null.
      id = R.id.wtt_txt_id;
      CustormListTextTitle wttTxtId = ViewBindings.findChildViewById(rootView, id);
      if (wttTxtId == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another type
      // that still holds every id fails here with ClassCastException instead of the missing-view
      // error.
      return new HeadlineNumberNewsDetailLayoutBinding((RelativeLayout) rootView,
          appIncludeWebviewId, appTitleBack, appTitleBackRoot, appTitleRootId, commentUserFaceId,
          commentUserFaceId1, commentUserFaceIdRoot, detailCircleRootId, detailCircleTxtId,
          detailMoreClickId, detailRecycleId, errorLayout, errorLayoutImgId, followAddImgId,
          followDetailAddImgId, freelyUserVId, freelyUserVId1, gridviewId, headlineCommentRootId,
          headlineDetailGzRootTxtId, headlineGzRootTxtId, headlineGzTitleId, headlineGzTxtId,
          headlineGzTxtRootId, headlineNickTitleId, headlineVedioDetailVideo,
          headlingDetailTthNameId, headlingGzTimeId, hnndlLoadingLv, newsDetailReadMp3AnimId,
          newsDetailReadMp3ClickId, newsDetailReadMp3RootClickId, newsDetailTopHeadlineRootId,
          newsDetailTthTitleId, scRootId, scTxtId, scrollRootId, scrollviewId, space1, toolbar,
          videoFullView, viewHolder, wttTxtId);
    }
    // Reached only through a break. getResourceName turns the int id back into its
    // package:type/entry form, e.g. a missing toolbar gives a name ending in :id/toolbar. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a non-null field could not be filled. concat joins the
    // fixed prefix to that resource name to form the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
