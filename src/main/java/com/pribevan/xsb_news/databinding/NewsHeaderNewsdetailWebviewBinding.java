/*
 * Binds the views of the news_header_newsdetail_webview layout to typed final fields, so callers
 * reach them without their own findViewById calls. The inflate overloads turn the layout resource
 * into views, optionally add the root to a parent, and pass that root to bind. bind looks up each
 * required id beneath the root in a fixed order and wraps the five included layouts in their own
 * binding classes. Only then does it call the private constructor. A missing id ends the lookup
 * and surfaces as a NullPointerException naming that id, so an instance exists only with every
 * field set.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvivan.view.RRTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.widget.CommentSelector;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class NewsHeaderNewsdetailWebviewBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentSelector commentSelector;

  @NonNull
  public final LinearLayout commentTitleContainer;

  @NonNull
  public final FrameLayout emptyLayout;

  /**
   * Holds the binding object for the included layout, not the include's view itself; the view
   * found under likeContainer was handed to that binding's bind.
   */
  @NonNull
  public final NewsIncludeLikeBinding likeContainer;

  @NonNull
  public final ImageView nandHeadIv;

  @NonNull
  public final LinearLayout newsRecommendContainer;

  @NonNull
  public final ImageView nhnwListenerIv;

  @NonNull
  public final ConstraintLayout nhnwSummaryClayout;

  @NonNull
  public final RRTextView nhnwSummaryTv;

  @NonNull
  public final NestedRecyclerView rcvAppendix;

  @NonNull
  public final NestedRecyclerView rcvBottomImg;

  /**
   * Like the other three Pageroot fields, this is its own NewsDetailAdsBannerBinding instance, so
   * each banner's inner views are reached separately even though all four share one binding class.
   */
  @NonNull
  public final NewsDetailAdsBannerBinding rcvBottomImgPageroot;

  @NonNull
  public final NestedRecyclerView rcvDownImg;

  @NonNull
  public final NewsDetailAdsBannerBinding rcvDownImgPageroot;

  @NonNull
  public final NestedRecyclerView rcvRecommend;

  @NonNull
  public final NestedRecyclerView rcvSingleRecommend;

  @NonNull
  public final NestedRecyclerView rcvTopImg;

  @NonNull
  public final NewsDetailAdsBannerBinding rcvTopImgPageroot;

  @NonNull
  public final NestedRecyclerView rcvUpImg;

  @NonNull
  public final NewsDetailAdsBannerBinding rcvUpImgPageroot;

  @NonNull
  public final RoundTextView rtvCommentCount;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final RoundTextView tvAuthor;

  @NonNull
  public final RoundTextView tvChannel;

  @NonNull
  public final RoundTextView tvEyebrowHeadTitle;

  @NonNull
  public final RoundTextView tvNewsSources;

  @NonNull
  public final RoundTextView tvSubHeading;

  @NonNull
  public final RoundTextView tvTimeAndReadCount;

  @NonNull
  public final AlignCornerTextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  @NonNull
  public final View viewUpLine;

  /**
   * A ViewStub replaces itself in its parent when inflated, so this reference stays the stub and
   * never points at the inflated content.
   */
  @NonNull
  public final ViewStub vsVideo;

  private NewsHeaderNewsdetailWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CommentSelector commentSelector, @NonNull LinearLayout commentTitleContainer,
      @NonNull FrameLayout emptyLayout, @NonNull NewsIncludeLikeBinding likeContainer,
      @NonNull ImageView nandHeadIv, @NonNull LinearLayout newsRecommendContainer,
      @NonNull ImageView nhnwListenerIv, @NonNull ConstraintLayout nhnwSummaryClayout,
      @NonNull RRTextView nhnwSummaryTv, @NonNull NestedRecyclerView rcvAppendix,
      @NonNull NestedRecyclerView rcvBottomImg, @NonNull NewsDetailAdsBannerBinding rcvBottomImgPageroot,
      @NonNull NestedRecyclerView rcvDownImg, @NonNull NewsDetailAdsBannerBinding rcvDownImgPageroot,
      @NonNull NestedRecyclerView rcvRecommend, @NonNull NestedRecyclerView rcvSingleRecommend,
      @NonNull NestedRecyclerView rcvTopImg, @NonNull NewsDetailAdsBannerBinding rcvTopImgPageroot,
      @NonNull NestedRecyclerView rcvUpImg, @NonNull NewsDetailAdsBannerBinding rcvUpImgPageroot,
      @NonNull RoundTextView rtvCommentCount, @NonNull LinearLayout shareContainer,
      @NonNull RoundTextView tvAuthor, @NonNull RoundTextView tvChannel,
      @NonNull RoundTextView tvEyebrowHeadTitle, @NonNull RoundTextView tvNewsSources,
      @NonNull RoundTextView tvSubHeading, @NonNull RoundTextView tvTimeAndReadCount,
      @NonNull AlignCornerTextView tvTitle, @NonNull View viewBottomLine, @NonNull View viewTopLine,
      @NonNull View viewUpLine, @NonNull ViewStub vsVideo) {
    this.rootView = rootView;
    this.commentSelector = commentSelector;
    this.commentTitleContainer = commentTitleContainer;
    this.emptyLayout = emptyLayout;
    this.likeContainer = likeContainer;
    this.nandHeadIv = nandHeadIv;
    this.newsRecommendContainer = newsRecommendContainer;
    this.nhnwListenerIv = nhnwListenerIv;
    this.nhnwSummaryClayout = nhnwSummaryClayout;
    this.nhnwSummaryTv = nhnwSummaryTv;
    this.rcvAppendix = rcvAppendix;
    this.rcvBottomImg = rcvBottomImg;
    this.rcvBottomImgPageroot = rcvBottomImgPageroot;
    this.rcvDownImg = rcvDownImg;
    this.rcvDownImgPageroot = rcvDownImgPageroot;
    this.rcvRecommend = rcvRecommend;
    this.rcvSingleRecommend = rcvSingleRecommend;
    this.rcvTopImg = rcvTopImg;
    this.rcvTopImgPageroot = rcvTopImgPageroot;
    this.rcvUpImg = rcvUpImg;
    this.rcvUpImgPageroot = rcvUpImgPageroot;
    this.rtvCommentCount = rtvCommentCount;
    this.shareContainer = shareContainer;
    this.tvAuthor = tvAuthor;
    this.tvChannel = tvChannel;
    this.tvEyebrowHeadTitle = tvEyebrowHeadTitle;
    this.tvNewsSources = tvNewsSources;
    this.tvSubHeading = tvSubHeading;
    this.tvTimeAndReadCount = tvTimeAndReadCount;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
    this.viewUpLine = viewUpLine;
    this.vsVideo = vsVideo;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers can use
   * the root's LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewsdetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewsdetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still lets LayoutInflater build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.news_header_newsdetail_webview, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewsdetailWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break from this labeled block skips the constructor and falls through to the exception,
    // with id still holding the failed lookup. Lookups stop at the first miss, so only one absent
    // id is reported. For example, if comment_selector and comment_title_container are found but
    // empty_layout is not, the message names empty_layout and no later id is searched.
    missingId: {
      id = R.id.comment_selector;
      CommentSelector commentSelector = ViewBindings.findChildViewById(rootView, id);
      if (commentSelector == null) {
        break missingId;
      }

      id = R.id.comment_title_container;
      LinearLayout commentTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.likeContainer;
      // An include's root is fetched as a plain View, and only once it is found is it passed to
      // its own binding class.
      View likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }
      NewsIncludeLikeBinding binding_likeContainer = NewsIncludeLikeBinding.bind(likeContainer);

      id = R.id.nand_head_iv;
      ImageView nandHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (nandHeadIv == null) {
        break missingId;
      }

      id = R.id.news_recommend_container;
      LinearLayout newsRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsRecommendContainer == null) {
        break missingId;
      }

      id = R.id.nhnw_listener_iv;
      ImageView nhnwListenerIv = ViewBindings.findChildViewById(rootView, id);
      if (nhnwListenerIv == null) {
        break missingId;
      }

      id = R.id.nhnw_summary_clayout;
      ConstraintLayout nhnwSummaryClayout = ViewBindings.findChildViewById(rootView, id);
      if (nhnwSummaryClayout == null) {
        break missingId;
      }

      id = R.id.nhnw_summary_tv;
      RRTextView nhnwSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (nhnwSummaryTv == null) {
        break missingId;
      }

      id = R.id.rcv_appendix;
      NestedRecyclerView rcvAppendix = ViewBindings.findChildViewById(rootView, id);
      if (rcvAppendix == null) {
        break missingId;
      }

      id = R.id.rcv_bottomImg;
      NestedRecyclerView rcvBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvBottomImg == null) {
        break missingId;
      }

      id = R.id.rcv_bottomImg_pageroot;
      View rcvBottomImgPageroot = ViewBindings.findChildViewById(rootView, id);
      if (rcvBottomImgPageroot == null) {
        break missingId;
      }
      // The banner binding is created right after its root is found, before the remaining lookups
      // run.
      NewsDetailAdsBannerBinding binding_rcvBottomImgPageroot = NewsDetailAdsBannerBinding.bind(rcvBottomImgPageroot);

      id = R.id.rcv_downImg;
      NestedRecyclerView rcvDownImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvDownImg == null) {
        break missingId;
      }

      id = R.id.rcv_downImg_pageroot;
      View rcvDownImgPageroot = ViewBindings.findChildViewById(rootView, id);
      if (rcvDownImgPageroot == null) {
        break missingId;
      }
      NewsDetailAdsBannerBinding binding_rcvDownImgPageroot = NewsDetailAdsBannerBinding.bind(rcvDownImgPageroot);

      id = R.id.rcv_recommend;
      NestedRecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.rcv_single_recommend;
      NestedRecyclerView rcvSingleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvSingleRecommend == null) {
        break missingId;
      }

      id = R.id.rcv_topImg;
      NestedRecyclerView rcvTopImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopImg == null) {
        break missingId;
      }

      id = R.id.rcv_topImg_pageroot;
      View rcvTopImgPageroot = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopImgPageroot == null) {
        break missingId;
      }
      NewsDetailAdsBannerBinding binding_rcvTopImgPageroot = NewsDetailAdsBannerBinding.bind(rcvTopImgPageroot);

      id = R.id.rcv_upImg;
      NestedRecyclerView rcvUpImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvUpImg == null) {
        break missingId;
      }

      id = R.id.rcv_upImg_pageroot;
      View rcvUpImgPageroot = ViewBindings.findChildViewById(rootView, id);
      if (rcvUpImgPageroot == null) {
        break missingId;
      }
      NewsDetailAdsBannerBinding binding_rcvUpImgPageroot = NewsDetailAdsBannerBinding.bind(rcvUpImgPageroot);

      id = R.id.rtv_commentCount;
      RoundTextView rtvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentCount == null) {
        break missingId;
      }

      id = R.id.share_container;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.tv_Author;
      RoundTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      RoundTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_eyebrow_head_title;
      RoundTextView tvEyebrowHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEyebrowHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_newsSources;
      RoundTextView tvNewsSources = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSources == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      RoundTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_timeAndReadCount;
      RoundTextView tvTimeAndReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndReadCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AlignCornerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_BottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_TopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      id = R.id.view_upLine;
      View viewUpLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUpLine == null) {
        break missingId;
      }

      id = R.id.vs_video;
      // bind must run while the stub is still in the view tree, because an inflated ViewStub takes
      // itself out of it.
      ViewStub vsVideo = ViewBindings.findChildViewById(rootView, id);
      if (vsVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; the lookups
      // above never check the root's type.
      return new NewsHeaderNewsdetailWebviewBinding((LinearLayout) rootView, commentSelector,
          commentTitleContainer, emptyLayout, binding_likeContainer, nandHeadIv,
          newsRecommendContainer, nhnwListenerIv, nhnwSummaryClayout, nhnwSummaryTv, rcvAppendix,
          rcvBottomImg, binding_rcvBottomImgPageroot, rcvDownImg, binding_rcvDownImgPageroot,
          rcvRecommend, rcvSingleRecommend, rcvTopImg, binding_rcvTopImgPageroot, rcvUpImg,
          binding_rcvUpImgPageroot, rtvCommentCount, shareContainer, tvAuthor, tvChannel,
          tvEyebrowHeadTitle, tvNewsSources, tvSubHeading, tvTimeAndReadCount, tvTitle,
          viewBottomLine, viewTopLine, viewUpLine, vsVideo);
    }
    // Reached only through a break above; getResourceName turns the numeric id back into its
    // package:type/entry name, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so inflate and bind callers need no try block and the error propagates to
    // whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
