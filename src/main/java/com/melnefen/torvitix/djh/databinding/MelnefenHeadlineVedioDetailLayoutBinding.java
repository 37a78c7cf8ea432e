/*
 * Holds typed references to the RelativeLayout root of the melnefen_headline_vedio_detail_layout
 * layout and to eighteen views inside it: image views, linear and relative layouts, a
 * NestedScrollView, and several project views such as EmptyLayout, SuperRecyclerView,
 * OrageDetailIjkVideoView, RoundedImageView and MyAppWebView. The one-argument inflate defers to
 * the three-argument inflate, which builds the tree and passes its root to bind. bind looks up
 * each of the eighteen ids in turn and either builds the binding or throws for the first one it
 * cannot find. Callers use the public final fields after a successful bind and do not search the
 * tree again.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormListTextTitle;
import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.newsdetail.EmptyLayout;
import com.melnefen.torvitix.newsdetail.MyAppWebView;
import com.melnefen.torvitix.newsdetail.OrageDetailIjkVideoView;
import com.melnefen.torvitix.newsdetail.SuperRecyclerView;
import com.melnefen.torvitix.view.roundimage.RoundedImageView;

public final class MelnefenHeadlineVedioDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appTitleBackRoot;

  @NonNull
  public final LinearLayout atlasTitleTopicClickId;

  @NonNull
  public final ImageView detailMoreClickId;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView followDetailAddImgId;

  @NonNull
  public final LinearLayout headlineVedioDetailButtomRootId;

  @NonNull
  public final SuperRecyclerView headlineVedioDetailRecommendId;

  /**
   * This field and headlingDetailTthTimeId are both CustormListTextTitle views. Only their ids in
   * bind tell them apart, so swapping those ids would swap the two fields without any error.
   */
  @NonNull
  public final CustormListTextTitle headlineVedioDetailTimeId;

  @NonNull
  public final CustormTextTitle headlineVedioDetailTitleId;

  @NonNull
  public final OrageDetailIjkVideoView headlineVedioDetailVideo;

  @NonNull
  public final RelativeLayout headlineVedioDetailVideoRootId;

  @NonNull
  public final RoundedImageView headlingDetailTthFaceId;

  @NonNull
  public final LinearLayout headlingDetailTthGzId;

  @NonNull
  public final RelativeLayout headlingDetailTthRootId;

  @NonNull
  public final CustormListTextTitle headlingDetailTthTimeId;

  @NonNull
  public final RelativeLayout scrollRootId;

  @NonNull
  public final NestedScrollView viewHolder;

  @NonNull
  public final MyAppWebView webContextId;

  /**
   * This constructor takes nineteen views: the root plus the eighteen children that bind has
   * already found. They arrive in the same order as the fields, so a new view must be added to the
   * field list, this parameter list, bind's lookups and the call in bind all at once.
   */
  private MelnefenHeadlineVedioDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appTitleBackRoot, @NonNull LinearLayout atlasTitleTopicClickId,
      @NonNull ImageView detailMoreClickId, @NonNull EmptyLayout errorLayout,
      @NonNull ImageView followDetailAddImgId, @NonNull LinearLayout headlineVedioDetailButtomRootId,
      @NonNull SuperRecyclerView headlineVedioDetailRecommendId,
      @NonNull CustormListTextTitle headlineVedioDetailTimeId,
      @NonNull CustormTextTitle headlineVedioDetailTitleId,
      @NonNull OrageDetailIjkVideoView headlineVedioDetailVideo,
      @NonNull RelativeLayout headlineVedioDetailVideoRootId,
      @NonNull RoundedImageView headlingDetailTthFaceId, @NonNull LinearLayout headlingDetailTthGzId,
      @NonNull RelativeLayout headlingDetailTthRootId,
      @NonNull CustormListTextTitle headlingDetailTthTimeId,
      @NonNull RelativeLayout scrollRootId, @NonNull NestedScrollView viewHolder,
      @NonNull MyAppWebView webContextId) {
    this.rootView = rootView;
    this.appTitleBackRoot = appTitleBackRoot;
    this.atlasTitleTopicClickId = atlasTitleTopicClickId;
    this.detailMoreClickId = detailMoreClickId;
    this.errorLayout = errorLayout;
    this.followDetailAddImgId = followDetailAddImgId;
    this.headlineVedioDetailButtomRootId = headlineVedioDetailButtomRootId;
    this.headlineVedioDetailRecommendId = headlineVedioDetailRecommendId;
    this.headlineVedioDetailTimeId = headlineVedioDetailTimeId;
    this.headlineVedioDetailTitleId = headlineVedioDetailTitleId;
    this.headlineVedioDetailVideo = headlineVedioDetailVideo;
    this.headlineVedioDetailVideoRootId = headlineVedioDetailVideoRootId;
    this.headlingDetailTthFaceId = headlingDetailTthFaceId;
    this.headlingDetailTthGzId = headlingDetailTthGzId;
    this.headlingDetailTthRootId = headlingDetailTthRootId;
    this.headlingDetailTthTimeId = headlingDetailTthTimeId;
    this.scrollRootId = scrollRootId;
    this.viewHolder = viewHolder;
    this.webContextId = webContextId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelnefenHeadlineVedioDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelnefenHeadlineVedioDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachToRoot
    // stays false so that attaching happens in one place, the addView below.
    View root = inflater.inflate(R.layout.melnefen_headline_vedio_detail_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelnefenHeadlineVedioDetailLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The eighteen lookups run in the order of the fields. If several ids are missing, only the
    // earliest one in this order appears in the exception.
    missingId: {
      id = R.id.app_title_back_root;
      // findChildViewById has a generic return type, so the type check happens at this assignment.
      // A view found under the id but of another class throws ClassCastException here instead of
      // reaching the missing-view message.
      ImageView appTitleBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBackRoot == null) {
        break missingId;
      }

      id = R.id.atlas_title_topic_click_id;
      LinearLayout atlasTitleTopicClickId = ViewBindings.findChildViewById(rootView, id);
      if (atlasTitleTopicClickId == null) {
        break missingId;
      }

      id = R.id.detail_more_click_id;
      ImageView detailMoreClickId = ViewBindings.findChildViewById(rootView, id);
      if (detailMoreClickId == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.follow_detail_add_img_id;
      ImageView followDetailAddImgId = ViewBindings.findChildViewById(rootView, id);
      if (followDetailAddImgId == null) {
        break missingId;
      }

      id = R.id.headline_vedio_detail_buttom_root_id;
      LinearLayout headlineVedioDetailButtomRootId = ViewBindings.findChildViewById(rootView, id);
      if (headlineVedioDetailButtomRootId == null) {
        break missingId;
      }

      id = R.id.headline_vedio_detail_recommend_id;
      SuperRecyclerView headlineVedioDetailRecommendId = ViewBindings.findChildViewById(rootView, id);
      if (headlineVedioDetailRecommendId == null) {
        break missingId;
      }

      id = R.id.headline_vedio_detail_time_id;
      CustormListTextTitle headlineVedioDetailTimeId = ViewBindings.findChildViewById(rootView, id);
      if (headlineVedioDetailTimeId == null) {
        break missingId;
      }

      id = R.id.headline_vedio_detail_title_id;
      CustormTextTitle headlineVedioDetailTitleId = ViewBindings.findChildViewById(rootView, id);
      if (headlineVedioDetailTitleId == null) {
        break missingId;
      }

      id = R.id.headline_vedio_detail_video;
      OrageDetailIjkVideoView headlineVedioDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (headlineVedioDetailVideo == null) {
        break missingId;
      }

      id = R.id.headline_vedio_detail_video_root_id;
      RelativeLayout headlineVedioDetailVideoRootId = ViewBindings.findChildViewById(rootView, id);
      if (headlineVedioDetailVideoRootId == null) {
        break missingId;
      }

      id = R.id.headling_detail_tth_face_id;
      RoundedImageView headlingDetailTthFaceId = ViewBindings.findChildViewById(rootView, id);
      if (headlingDetailTthFaceId == null) {
        break missingId;
      }

      id = R.id.headling_detail_tth_gz_id;
      LinearLayout headlingDetailTthGzId = ViewBindings.findChildViewById(rootView, id);
      if (headlingDetailTthGzId == null) {
        break missingId;
      }

      id = R.id.headling_detail_tth_root_id;
      RelativeLayout headlingDetailTthRootId = ViewBindings.findChildViewById(rootView, id);
      if (headlingDetailTthRootId == null) {
        break missingId;
      }

      id = R.id.headling_detail_tth_time_id;
      CustormListTextTitle headlingDetailTthTimeId = ViewBindings.findChildViewById(rootView, id);
      if (headlingDetailTthTimeId == null) {
        break missingId;
      }

      id = R.id.scroll_root_id;
      // The lookup searches only the views below rootView, so this RelativeLayout is always a view
      // other than the RelativeLayout root.
      RelativeLayout scrollRootId = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootId == null) {
        break missingId;
      }

      id = R.id.view_holder;
      NestedScrollView viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.web_context_id;
      MyAppWebView webContextId = ViewBindings.findChildViewById(rootView, id);
      if (webContextId == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout. A different root type
      // fails here, after all eighteen lookups have succeeded.
      return new MelnefenHeadlineVedioDetailLayoutBinding((RelativeLayout) rootView, appTitleBackRoot,
          atlasTitleTopicClickId, detailMoreClickId, errorLayout, followDetailAddImgId,
          headlineVedioDetailButtomRootId, headlineVedioDetailRecommendId, headlineVedioDetailTimeId,
          headlineVedioDetailTitleId, headlineVedioDetailVideo, headlineVedioDetailVideoRootId,
          headlingDetailTthFaceId, headlingDetailTthGzId, headlingDetailTthRootId,
          headlingDetailTthTimeId, scrollRootId, viewHolder, webContextId);
    }
    // Example: if the first seventeen lookups succeed and web_context_id is absent, id still holds
    // R.id.web_context_id. The message then carries its full package:type/entry resource name,
    // which getResourceName builds from that number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
